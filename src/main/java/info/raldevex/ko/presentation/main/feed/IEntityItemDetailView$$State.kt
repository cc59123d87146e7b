/*
 * Buffers calls made on a detail screen's view so that every attached view receives them, and a
 * view that attaches later can be brought up to date. Each view method builds a command that
 * records its arguments. It gives the command to the Moxy command queue (viewCommands), forwards
 * the call to every attached view, and then notifies the queue again. The strategy named in each
 * command decides how the queue changes. AddToEndStrategy appends, AddToEndSingleStrategy keeps
 * only the newest command with the same tag, SingleStateStrategy clears the queue first, and
 * SkipStrategy never stores the command.
 */
package info.raldevex.ko.presentation.main.feed

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts both as the Moxy view state and as an IEntityItemDetailView, so a presenter calls it
 * exactly as it would call a real view; D is the item payload type carried by EntityDetailItem.
 */
class `IEntityItemDetailView$$State`<D> : MvpViewState<IEntityItemDetailView<D>>(), IEntityItemDetailView<D> {

    /**
     * AddToEndStrategy keeps every call, so three calls in a row sit in the queue as three
     * commands and are replayed in that order when a view attaches.
     */
    inner class SetCommentTextCommand(val text: String) : ViewCommand<IEntityItemDetailView<D>>("setCommentText", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.setCommentText(text)
        }
    }

    /**
     * Every override below follows this same four-step order, and only the command class and its
     * strategy differ.
     */
    override fun setCommentText(text: String) {
        val command = SetCommentTextCommand(text)
        // The strategy edits the queue before the view check, so the command is stored even when
        // no view is attached and can be replayed once one attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here; the queued command (if the strategy kept
        // it) is the only trace of the call, and afterApply is not run.
        if (hasNotView()) return

        // The call goes straight to each view rather than through apply, so attached views see it
        // immediately.
        for (view in views) {
            view.setCommentText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaying calls with true, false, true makes a reattached view pass through each value and
     * end with the button enabled, matching the last call.
     */
    inner class EnableSendCommentButtonCommand(val enable: Boolean) : ViewCommand<IEntityItemDetailView<D>>("enableSendCommentButton", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.enableSendCommentButton(enable)
        }
    }

    override fun enableSendCommentButton(enable: Boolean) {
        val command = EnableSendCommentButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableSendCommentButton(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable comment is stored alongside the flag, so a replay passes exactly the same pair,
     * including null.
     */
    inner class ShowReplyCommand(val show: Boolean, val comment: Comment?) : ViewCommand<IEntityItemDetailView<D>>("showReply", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showReply(show, comment)
        }
    }

    override fun showReply(show: Boolean, comment: Comment?) {
        val command = ShowReplyCommand(show, comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showReply(show, comment)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEditModeCommand(val show: Boolean) : ViewCommand<IEntityItemDetailView<D>>("showEditMode", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showEditMode(show)
        }
    }

    override fun showEditMode(show: Boolean) {
        val command = ShowEditModeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEditMode(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, the only AddToEndSingle command here. After addImages(a) and
     * then addImages(b), the earlier command tagged "addImages" is removed, so a reattached view
     * receives only b.
     */
    inner class AddImagesCommand(val attachments: List<Attachment>) : ViewCommand<IEntityItemDetailView<D>>("addImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.addImages(attachments)
        }
    }

    override fun addImages(attachments: List<Attachment>) {
        val command = AddImagesCommand(attachments)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addImages(attachments)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCommentInputCommand(val show: Boolean) : ViewCommand<IEntityItemDetailView<D>>("showCommentInput", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showCommentInput(show)
        }
    }

    override fun showCommentInput(show: Boolean) {
        val command = ShowCommentInputCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCommentInput(show)
        }
        viewCommands.afterApply(command)
    }

    inner class HideAttachmentsInputCommand : ViewCommand<IEntityItemDetailView<D>>("hideAttachmentsInput", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.hideAttachmentsInput()
        }
    }

    override fun hideAttachmentsInput() {
        val command = HideAttachmentsInputCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideAttachmentsInput()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each show and index pair is stored separately. The calls (true, 2) and then (false, 2) are
     * both replayed, so item 2 ends up not loading.
     */
    inner class ShowAttachmentItemLoadingCommand(val show: Boolean, val index: Int) : ViewCommand<IEntityItemDetailView<D>>("showAttachmentItemLoading", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showAttachmentItemLoading(show, index)
        }
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        val command = ShowAttachmentItemLoadingCommand(show, index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAttachmentItemLoading(show, index)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContestOnboardingCommand(val onboardModel: OnboardModel) : ViewCommand<IEntityItemDetailView<D>>("showContestOnboarding", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showContestOnboarding(onboardModel)
        }
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        val command = ShowContestOnboardingCommand(onboardModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showContestOnboarding(onboardModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means this command is never queued, so a view that attaches later does not get
     * the share chooser.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri, val text: String, val link: String, val shareObject: Any?, val shareTypeEntity: String?, val shareFrom: String?) : ViewCommand<IEntityItemDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String,
                                     shareObject: Any?, shareTypeEntity: String?, shareFrom: String?) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject,
                shareTypeEntity, shareFrom)
        viewCommands.beforeApply(command)

        // For this skipped command, returning here means the call is dropped completely when no
        // view is attached.
        if (hasNotView()) return

        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
        viewCommands.afterApply(command)
    }

    inner class StopRefreshingCommand : ViewCommand<IEntityItemDetailView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.stopRefreshing()
        }
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopRefreshing()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy empties the whole queue before storing this command. Any earlier
     * addItem, scrollToPosition or showPopUp commands are discarded, and a reattached view starts
     * from this data set.
     */
    inner class SetDataCommand(val dataSet: List<EntityDetailItem<D>>) : ViewCommand<IEntityItemDetailView<D>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.setData(dataSet)
        }
    }

    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setData(dataSet)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also a single-state command. After clearData the queue holds only this command, so a setData
     * issued before it is no longer replayed.
     */
    inner class ClearDataCommand : ViewCommand<IEntityItemDetailView<D>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.clearData()
        }
    }

    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.clearData()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Appended after the latest setData or clearData. With setData(A) followed by addToData(B),
     * the queue is [setData A, addToData B], and replay rebuilds A then B in order.
     */
    inner class AddToDataCommand(val otherData: List<EntityDetailItem<D>>) : ViewCommand<IEntityItemDetailView<D>>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.addToData(otherData)
        }
    }

    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addToData(otherData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each added item is queued, so replay repeats every addItem issued since the last
     * single-state command.
     */
    inner class AddItemCommand(val item: EntityDetailItem<D>) : ViewCommand<IEntityItemDetailView<D>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.addItem(item)
        }
    }

    override fun addItem(item: EntityDetailItem<D>) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addItem(item)
        }
        viewCommands.afterApply(command)
    }

    /**
     * On replay the position is applied after the earlier queued list commands, so it refers to
     * the list as those commands rebuilt it.
     */
    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<IEntityItemDetailView<D>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.scrollToPosition(position)
        }
    }

    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToPosition(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * payload may be null, and it is stored and replayed as given.
     */
    inner class UpdateItemViewCommand(val item: EntityDetailItem<D>, val payload: String?) : ViewCommand<IEntityItemDetailView<D>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }

    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateItemView(item, payload)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndStrategy, so a view that attaches later also receives this pop-up text.
     */
    inner class ShowPopUpCommand(val text: String) : ViewCommand<IEntityItemDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showPopUp(text)
        }
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPopUp(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like addItem, so replay runs add and remove commands in the order they were issued.
     */
    inner class RemoveItemCommand(val item: EntityDetailItem<D>) : ViewCommand<IEntityItemDetailView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.removeItem(item)
        }
    }

    override fun removeItem(item: EntityDetailItem<D>) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.removeItem(item)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Index-based, so the replayed index points into the list produced by the commands replayed
     * before it.
     */
    inner class InvalidateByIndexCommand(val index: Int) : ViewCommand<IEntityItemDetailView<D>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }

    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.invalidateByIndex(index)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaying true and then false leaves a reattached view with the progress hidden.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IEntityItemDetailView<D>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showToast" with ShowToast1Command. SkipStrategy does not store either one,
     * so the shared tag has no effect on the queue.
     */
    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<IEntityItemDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }

    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageStringResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Serves the String? overload of showToast; it is told apart from the Int overload only by its
     * parameter type.
     */
    inner class ShowToast1Command(val message: String?) : ViewCommand<IEntityItemDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showToast(message)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action lambda is captured by reference. Because the command is skipped, it is never held
     * in the queue beyond this call.
     */
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) : ViewCommand<IEntityItemDetailView<D>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorActionView(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued, unlike the skipped showErrorActionView, so a reattached view can receive this hide
     * without the matching show.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IEntityItemDetailView<D>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.hideErrorActionView()
        }
    }

    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideErrorActionView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showError; like the String? overload below, it uses the "showError" tag and
     * is skipped.
     */
    inner class ShowErrorCommand(val message: Int) : ViewCommand<IEntityItemDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showError(message)
        }
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<IEntityItemDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IEntityItemDetailView<D>) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }
}
