/*
 * Records each call on the generic work detail view as a Moxy command and forwards it to every
 * attached view, so a recreated screen can be rebuilt from stored commands. Each override builds a
 * command, passes it to viewCommands.beforeApply, returns early when no view is attached, then
 * forwards the call to all views and calls afterApply. The inner command classes carry the
 * arguments and a strategy, and the strategy decides whether the command is kept in the shared
 * queue and replayed when a view attaches. A call made while no view is attached takes effect
 * later only if its strategy stored it.
 */
package info.raldevex.ko.presentation.works.detail

import android.net.Uri
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves view states by the "$$State" naming convention
class `IWorkDetailView$$State`<D> : MvpViewState<IWorkDetailView<D>>(), IWorkDetailView<D> {

    /**
     * Every override below follows this same sequence of build, beforeApply, view check, forward
     * and afterApply; only the command class and its strategy change.
     */
    override fun showEvaluationView(show: Boolean) {
        val command = ShowEvaluationViewCommand(show)
        // beforeApply hands the command to its strategy first, so a storing strategy queues it
        // even when no view is attached, and it is replayed on the next attach.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped, so a queued
        // command stays in the state until some view receives it.
        if (hasNotView()) return

        views.forEach { it.showEvaluationView(show) }
        // afterApply runs only after every view got the call; it lets the strategy discard the
        // command once delivered, which is how one-shot commands leave the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Called with no view attached, the popup is still shown once by the first view that attaches,
     * because its command stays queued until afterApply.
     */
    override fun showOnboardingPopup(work: Work, address: Address, positionService: Int) {
        val command = ShowOnboardingPopupCommand(work, address, positionService)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOnboardingPopup(work, address, positionService) }
        viewCommands.afterApply(command)
    }

    /**
     * The text is stored with AddToEndStrategy, so each value set is replayed in call order and
     * the last replayed call carries the latest text.
     */
    override fun setCommentText(text: String) {
        val command = SetCommentTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setCommentText(text) }
        viewCommands.afterApply(command)
    }

    override fun enableSendCommentButton(enable: Boolean) {
        val command = EnableSendCommentButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.enableSendCommentButton(enable) }
        viewCommands.afterApply(command)
    }

    /**
     * comment may be null and the command keeps whatever was passed; showReply(true, c) followed
     * by showReply(false, null) replays both, in that order.
     */
    override fun showReply(show: Boolean, comment: Comment?) {
        val command = ShowReplyCommand(show, comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReply(show, comment) }
        viewCommands.afterApply(command)
    }

    override fun showEditMode(show: Boolean) {
        val command = ShowEditModeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEditMode(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Because AddImagesCommand uses AddToEndSingleStrategy, calling addImages([a]) then
     * addImages([b]) leaves only the [b] command queued, so a reattached view receives [b] but not
     * [a].
     */
    override fun addImages(attachments: List<Attachment>) {
        val command = AddImagesCommand(attachments)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addImages(attachments) }
        viewCommands.afterApply(command)
    }

    override fun showCommentInput(show: Boolean) {
        val command = ShowCommentInputCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCommentInput(show) }
        viewCommands.afterApply(command)
    }

    override fun hideAttachmentsInput() {
        val command = HideAttachmentsInputCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideAttachmentsInput() }
        viewCommands.afterApply(command)
    }

    /**
     * Each loading toggle is kept, so showAttachmentItemLoading(true, 2) followed by (false, 2)
     * replays both calls; the index is replayed exactly as recorded.
     */
    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        val command = ShowAttachmentItemLoadingCommand(show, index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAttachmentItemLoading(show, index) }
        viewCommands.afterApply(command)
    }

    /**
     * Stored with AddToEndStrategy, so the contest onboarding is shown again on every reattach
     * until a SingleStateStrategy command clears the queue.
     */
    override fun showContestOnboarding(onboardModel: OnboardModel) {
        val command = ShowContestOnboardingCommand(onboardModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showContestOnboarding(onboardModel) }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so without an attached view the chooser never opens, and it is
     * not reopened after recreation.
     */
    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
        val command = ShowShareAppChooserCommand(
            uri,
            text,
            link,
            shareObject,
            shareTypeEntity,
            shareFrom
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom) }
        viewCommands.afterApply(command)
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.stopRefreshing() }
        viewCommands.afterApply(command)
    }

    /**
     * SetDataCommand empties the whole queue before it is stored: a queued
     * [showLoadingProgress(true), addItem(a)] becomes [setData(list)], and only calls made after
     * this one are replayed after it.
     */
    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setData(dataSet) }
        viewCommands.afterApply(command)
    }

    /**
     * clearData also resets the queue, so a reattached view receives clearData followed only by
     * later calls, not the data it replaced.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearData() }
        viewCommands.afterApply(command)
    }

    /**
     * Appends accumulate: setData(A), addToData(B), addToData(C) replays as those three commands
     * in order, rebuilding A, then B, then C on a new view.
     */
    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addToData(otherData) }
        viewCommands.afterApply(command)
    }

    /**
     * Added and removed items are both stored, so addItem(x) followed by removeItem(x) replays as
     * the add and then the removal, in call order.
     */
    override fun addItem(item: EntityDetailItem<D>) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * Every stored scroll is replayed in call order; positions recorded before a later setData or
     * clearData are dropped with the rest of the queue.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.scrollToPosition(position) }
        viewCommands.afterApply(command)
    }

    /**
     * payload is passed through unchanged, null included, and the command is replayed with the
     * item object it captured.
     */
    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateItemView(item, payload) }
        viewCommands.afterApply(command)
    }

    /**
     * Stored with AddToEndStrategy, so the same popup text is shown again on each reattach until
     * setData or clearData empties the queue.
     */
    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPopUp(text) }
        viewCommands.afterApply(command)
    }

    override fun removeItem(item: EntityDetailItem<D>) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.removeItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * An invalidate queued before a later setData or clearData is removed with the queue, so an
     * index into a replaced list is not replayed.
     */
    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.invalidateByIndex(index) }
        viewCommands.afterApply(command)
    }

    /**
     * Both true and false calls are kept, so the replayed sequence ends with whichever value was
     * passed last.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * The resource-id and String overloads need separate command classes; both use SkipStrategy,
     * so a toast raised while no view is attached is dropped.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageStringResId) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The action lambda travels inside the command; with SkipStrategy it is never stored, so an
     * error raised while no view is attached later shows neither the message nor the action.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorActionView(message, action) }
        viewCommands.afterApply(command)
    }

    /**
     * The hide is stored and replayed on every attach, while the matching show is not stored.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideErrorActionView() }
        viewCommands.afterApply(command)
    }

    /**
     * The Int and String overloads map to ShowErrorCommand and ShowError1Command, and neither of
     * them is stored.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the flag so the state can replay the call to a view that attaches later.
     */
    inner class ShowEvaluationViewCommand(
        val show: Boolean
    ) : ViewCommand<IWorkDetailView<D>>(
        "showEvaluationView",
        AddToEndStrategy::class.java
    ) {
        /**
         * apply is what the state calls when replaying this stored command to a newly attached
         * view.
         */
        override fun apply(view: IWorkDetailView<D>) {
            return view.showEvaluationView(show)
        }
    }

    /**
     * OneExecutionStateStrategy queues this command until one delivery completes, then afterApply
     * removes it, so it is never replayed twice.
     */
    inner class ShowOnboardingPopupCommand(
        val work: Work,
        val address: Address,
        val positionService: Int
    ) : ViewCommand<IWorkDetailView<D>>(
        "showOnboardingPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showOnboardingPopup(work, address, positionService)
        }
    }

    inner class SetCommentTextCommand(
        val text: String
    ) : ViewCommand<IWorkDetailView<D>>(
        "setCommentText",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.setCommentText(text)
        }
    }

    inner class EnableSendCommentButtonCommand(
        val enable: Boolean
    ) : ViewCommand<IWorkDetailView<D>>(
        "enableSendCommentButton",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.enableSendCommentButton(enable)
        }
    }

    inner class ShowReplyCommand(
        val show: Boolean,
        val comment: Comment?
    ) : ViewCommand<IWorkDetailView<D>>(
        "showReply",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showReply(show, comment)
        }
    }

    inner class ShowEditModeCommand(
        val show: Boolean
    ) : ViewCommand<IWorkDetailView<D>>(
        "showEditMode",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showEditMode(show)
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier queued command of this class before appending this
     * one.
     */
    inner class AddImagesCommand(
        val attachments: List<Attachment>
    ) : ViewCommand<IWorkDetailView<D>>(
        "addImages",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.addImages(attachments)
        }
    }

    inner class ShowCommentInputCommand(
        val show: Boolean
    ) : ViewCommand<IWorkDetailView<D>>(
        "showCommentInput",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showCommentInput(show)
        }
    }

    inner class HideAttachmentsInputCommand :
        ViewCommand<IWorkDetailView<D>>(
            "hideAttachmentsInput",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.hideAttachmentsInput()
        }
    }

    inner class ShowAttachmentItemLoadingCommand(
        val show: Boolean,
        val index: Int
    ) : ViewCommand<IWorkDetailView<D>>(
        "showAttachmentItemLoading",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showAttachmentItemLoading(show, index)
        }
    }

    inner class ShowContestOnboardingCommand(
        val onboardModel: OnboardModel
    ) : ViewCommand<IWorkDetailView<D>>(
        "showContestOnboarding",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showContestOnboarding(onboardModel)
        }
    }

    /**
     * SkipStrategy keeps no copy, so uri, text, link and the nullable share fields are used only
     * for the current call.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String,
        val shareObject: Any?,
        val shareTypeEntity: String?,
        val shareFrom: String?
    ) : ViewCommand<IWorkDetailView<D>>(
        "showShareAppChooser",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showShareAppChooser(
                uri,
                text,
                link,
                shareObject,
                shareTypeEntity,
                shareFrom
            )
        }
    }

    /**
     * Stored with AddToEndStrategy, so each stopRefreshing call is replayed on attach.
     */
    inner class StopRefreshingCommand :
        ViewCommand<IWorkDetailView<D>>(
            "stopRefreshing",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.stopRefreshing()
        }
    }

    /**
     * SingleStateStrategy clears every queued command, whatever its class, before storing this
     * one.
     */
    inner class SetDataCommand(
        val dataSet: List<EntityDetailItem<D>>
    ) : ViewCommand<IWorkDetailView<D>>(
        "setData",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.setData(dataSet)
        }
    }

    /**
     * Shares SingleStateStrategy with SetDataCommand, so either command resets the replay queue.
     */
    inner class ClearDataCommand :
        ViewCommand<IWorkDetailView<D>>(
            "clearData",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.clearData()
        }
    }

    /**
     * AddToEndStrategy appends without removing anything, so the queue grows with every call until
     * a SingleStateStrategy command arrives.
     */
    inner class AddToDataCommand(
        val otherData: List<EntityDetailItem<D>>
    ) : ViewCommand<IWorkDetailView<D>>(
        "addToData",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.addToData(otherData)
        }
    }

    inner class AddItemCommand(
        val item: EntityDetailItem<D>
    ) : ViewCommand<IWorkDetailView<D>>(
        "addItem",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.addItem(item)
        }
    }

    inner class ScrollToPositionCommand(
        val position: Int
    ) : ViewCommand<IWorkDetailView<D>>(
        "scrollToPosition",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(
        val item: EntityDetailItem<D>,
        val payload: String?
    ) : ViewCommand<IWorkDetailView<D>>(
        "updateItemView",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.updateItemView(item, payload)
        }
    }

    inner class ShowPopUpCommand(
        val text: String
    ) : ViewCommand<IWorkDetailView<D>>(
        "showPopUp",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(
        val item: EntityDetailItem<D>
    ) : ViewCommand<IWorkDetailView<D>>(
        "removeItem",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(
        val index: Int
    ) : ViewCommand<IWorkDetailView<D>>(
        "invalidateByIndex",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IWorkDetailView<D>>(
        "showLoadingProgress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showLoadingProgress(show)
        }
    }

    inner class ShowToastCommand(
        val messageStringResId: Int
    ) : ViewCommand<IWorkDetailView<D>>(
        "showToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showToast(messageStringResId)
        }
    }

    /**
     * Backs the String overload of showToast, with the same tag and strategy as ShowToastCommand.
     */
    inner class ShowToast1Command(
        val message: String?
    ) : ViewCommand<IWorkDetailView<D>>(
        "showToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(
        val message: String?,
        val action: () -> Unit
    ) : ViewCommand<IWorkDetailView<D>>(
        "showErrorActionView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand :
        ViewCommand<IWorkDetailView<D>>(
            "hideErrorActionView",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IWorkDetailView<D>>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showError(message)
        }
    }

    /**
     * Backs the String overload of showError, with the same tag and SkipStrategy as
     * ShowErrorCommand.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IWorkDetailView<D>>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkDetailView<D>) {
            return view.showError(message)
        }
    }
}
