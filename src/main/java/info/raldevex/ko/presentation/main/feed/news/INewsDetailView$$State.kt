/*
 * Records each call made on a news detail view so that Moxy can forward it to the views attached
 * now and replay it to views that attach later. Each interface method wraps its arguments in a
 * ViewCommand subclass and passes it to viewCommands.beforeApply, where the command's strategy
 * updates the queue. It then calls the same method on every attached view and finishes with
 * afterApply. The queue in viewCommands is the state all methods share. Its strategy decides
 * whether a call is replayed on reattach, kept only in its latest form, or dropped. Replay runs
 * each queued command's apply on the new view.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.main.feed.models.News
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements INewsDetailView<D> itself, so a presenter can use this object as its view. D is never
 * inspected here; it only types the EntityDetailItem values passed through.
 */
class `INewsDetailView$$State`<D> : MvpViewState<INewsDetailView<D>>(), INewsDetailView<D> {
    /**
     * The tag is the method name. SkipStrategy keeps this command out of the replay queue, so
     * onboarding requested while no view is attached is lost rather than shown later.
     */
    inner class ShowOnboardingCommand(val onboarding: OnboardModel, val news: News)
        : ViewCommand<INewsDetailView<D>>("showOnboarding", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showOnboarding(onboarding, news)
        }
    }

    override fun showOnboarding(onboarding: OnboardModel, news: News) {
        val command = ShowOnboardingCommand(onboarding, news)
        // The strategy runs first and on every call, even with no view attached, so queued
        // strategies record the call while the screen is detached.
        viewCommands.beforeApply(command)


        // With no attached views the call ends here. For queued strategies, beforeApply has
        // already stored the command, and its apply runs when a view attaches.
        if (hasNotView()) {
            return
        }

        // Calls the view method directly rather than command.apply; both pass the same arguments,
        // and every attached view receives them.
        for (view in views) {
            view.showOnboarding(onboarding, news)
        }

        // afterApply lets the strategy act after delivery. It is not reached on the early return
        // above, so on that path only beforeApply has touched the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Also uses SkipStrategy, so the referral popup is never replayed to a view that attaches
     * after the call.
     */
    inner class ShowReferralPopUpCommand(val onboardModel: OnboardModel)
        : ViewCommand<INewsDetailView<D>>("showReferralPopUp", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showReferralPopUp(onboardModel)
        }
    }

    override fun showReferralPopUp(onboardModel: OnboardModel) {
        val command = ShowReferralPopUpCommand(onboardModel)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showReferralPopUp(onboardModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Command for the showShareAppChooser overload declared in INewsDetailView, which takes a
     * nullable Uri and a News. It shares the tag "showShareAppChooser" with
     * ShowShareAppChooser1Command but is a separate class.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri?, val text: String, val link: String, val shareObject: News, val shareTypeFrom: String)
        : ViewCommand<INewsDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeFrom)
        }
    }

    override fun showShareAppChooser(uri: Uri?, text: String, link: String, shareObject: News, shareTypeFrom: String) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject, shareTypeFrom)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeFrom)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call to the queue. A view attaching later receives each
     * setCommentText in order and ends with the last text, and repeated calls keep growing the
     * queue.
     */
    inner class SetCommentTextCommand(val text: String)
        : ViewCommand<INewsDetailView<D>>("setCommentText", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.setCommentText(text)
        }
    }

    override fun setCommentText(text: String) {
        val command = SetCommentTextCommand(text)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCommentText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the comment text: replaying enable = true then false leaves the button disabled
     * on the new view.
     */
    inner class EnableSendCommentButtonCommand(val enable: Boolean)
        : ViewCommand<INewsDetailView<D>>("enableSendCommentButton", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.enableSendCommentButton(enable)
        }
    }

    override fun enableSendCommentButton(enable: Boolean) {
        val command = EnableSendCommentButtonCommand(enable)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableSendCommentButton(enable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * comment may be null. The pair is stored exactly as given and replayed unchanged.
     */
    inner class ShowReplyCommand(val show: Boolean, val comment: Comment?)
        : ViewCommand<INewsDetailView<D>>("showReply", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showReply(show, comment)
        }
    }

    override fun showReply(show: Boolean, comment: Comment?) {
        val command = ShowReplyCommand(show, comment)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showReply(show, comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every toggle is queued, so replay re-runs them in call order and the last one decides the
     * final edit mode.
     */
    inner class ShowEditModeCommand(val show: Boolean)
        : ViewCommand<INewsDetailView<D>>("showEditMode", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showEditMode(show)
        }
    }

    override fun showEditMode(show: Boolean) {
        val command = ShowEditModeCommand(show)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEditMode(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier AddImagesCommand from the queue before appending
     * this one, so replay delivers only the latest list. For example, after addImages([a]) then
     * addImages([a, b]), a new view receives only [a, b].
     */
    inner class AddImagesCommand(val attachments: List<Attachment>)
        : ViewCommand<INewsDetailView<D>>("addImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.addImages(attachments)
        }
    }

    override fun addImages(attachments: List<Attachment>) {
        val command = AddImagesCommand(attachments)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addImages(attachments)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndStrategy, so the input's visibility is restored on replay by re-running
     * each call in order.
     */
    inner class ShowCommentInputCommand(val show: Boolean)
        : ViewCommand<INewsDetailView<D>>("showCommentInput", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showCommentInput(show)
        }
    }

    override fun showCommentInput(show: Boolean) {
        val command = ShowCommentInputCommand(show)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCommentInput(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Because it is queued, a view attaching after the call still hides the
     * attachments input during replay.
     */
    inner class HideAttachmentsInputCommand()
        : ViewCommand<INewsDetailView<D>>("hideAttachmentsInput", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.hideAttachmentsInput()
        }
    }

    override fun hideAttachmentsInput() {
        val command = HideAttachmentsInputCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideAttachmentsInput()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every show/hide pair is queued and replayed in order. For example, (true, 2) then (false, 2)
     * leaves index 2 not loading on a new view. index is forwarded unchecked.
     */
    inner class ShowAttachmentItemLoadingCommand(val show: Boolean, val index: Int)
        : ViewCommand<INewsDetailView<D>>("showAttachmentItemLoading", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showAttachmentItemLoading(show, index)
        }
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        val command = ShowAttachmentItemLoadingCommand(show, index)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAttachmentItemLoading(show, index)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the onboarding and referral commands above, this one is queued, so each view that
     * attaches later shows the contest onboarding again.
     */
    inner class ShowContestOnboardingCommand(val onboardModel: OnboardModel)
        : ViewCommand<INewsDetailView<D>>("showContestOnboarding", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showContestOnboarding(onboardModel)
        }
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        val command = ShowContestOnboardingCommand(onboardModel)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContestOnboarding(onboardModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The methods from here on follow the same pattern for members inherited through
     * IEntityItemDetailView. Their command classes are declared below.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopRefreshing()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears the whole queue before storing this command, so a new list
     * replaces every earlier queued call. Later addToData, addItem and similar calls are then
     * appended after it.
     */
    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setData(dataSet)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also SingleStateStrategy: afterwards the queue holds only this command. A view attaching
     * later starts from cleared data and receives none of the calls made before it.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearData()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Appended after any setData, so replay rebuilds the list in call order. For example,
     * setData(A) then addToData(B) gives a new view A followed by B.
     */
    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addToData(otherData)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each added item stays queued, so replay re-adds it after the preceding data commands.
     */
    override fun addItem(item: EntityDetailItem<D>) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addItem(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Second showShareAppChooser overload, with a non-null Uri and an untyped, nullable share
     * object. Kotlin chooses between the overloads by argument types, and each builds its own
     * command class.
     */
    override fun showShareAppChooser(uri: Uri, text: String, link: String, shareObject: Any?, shareTypeEntity: String?, shareFrom: String?) {
        val command = ShowShareAppChooser1Command(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued, so scroll positions replay in order after the list commands that came before them.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollToPosition(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * payload is forwarded as given, possibly null. Each update stays queued and runs again on
     * replay.
     */
    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItemView(item, payload)
        }

        viewCommands.afterApply(command)
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPopUp(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Removals are queued too, so replay applies them in their original order relative to earlier
     * additions.
     */
    override fun removeItem(item: EntityDetailItem<D>) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeItem(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replayed after the earlier queued list commands, so the index applies to the list those
     * commands rebuilt.
     */
    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.invalidateByIndex(index)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each toggle is queued. Replaying true then false ends with progress hidden.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts use SkipStrategy, so a message raised while no view is attached is dropped rather
     * than shown on reattach.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageStringResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String overload of showToast. Its command has its own class but the same "showToast" tag.
     */
    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, neither the command nor the action lambda it captures is kept in the
     * queue after delivery.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorActionView(message, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued even though showErrorActionView is skipped, so every view that attaches later runs
     * hideErrorActionView during replay.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorActionView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showError. It is skipped like the String variant, so neither is replayed.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Command classes for the inherited methods. Each apply forwards its stored arguments to the
     * view and runs when the queue is replayed.
     */
    inner class StopRefreshingCommand()
        : ViewCommand<INewsDetailView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.stopRefreshing()
        }
    }

    /**
     * Same class and strategy that setData relies on to reset the queue before storing itself.
     */
    inner class SetDataCommand(val dataSet: List<EntityDetailItem<D>>)
        : ViewCommand<INewsDetailView<D>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.setData(dataSet)
        }
    }

    inner class ClearDataCommand()
        : ViewCommand<INewsDetailView<D>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.clearData()
        }
    }

    inner class AddToDataCommand(val otherData: List<EntityDetailItem<D>>)
        : ViewCommand<INewsDetailView<D>>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.addToData(otherData)
        }
    }

    inner class AddItemCommand(val item: EntityDetailItem<D>)
        : ViewCommand<INewsDetailView<D>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.addItem(item)
        }
    }

    /**
     * The 1 suffix separates it from the other overload's command class. Both carry the tag
     * "showShareAppChooser" and use SkipStrategy.
     */
    inner class ShowShareAppChooser1Command(val uri: Uri, val text: String, val link: String, val shareObject: Any?, val shareTypeEntity: String?, val shareFrom: String?)
        : ViewCommand<INewsDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }

    inner class ScrollToPositionCommand(val position: Int)
        : ViewCommand<INewsDetailView<D>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(val item: EntityDetailItem<D>, val payload: String?)
        : ViewCommand<INewsDetailView<D>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }

    inner class ShowPopUpCommand(val text: String)
        : ViewCommand<INewsDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(val item: EntityDetailItem<D>)
        : ViewCommand<INewsDetailView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(val index: Int)
        : ViewCommand<INewsDetailView<D>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean)
        : ViewCommand<INewsDetailView<D>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Both toast command classes share the tag "showToast", and neither is ever queued.
     */
    inner class ShowToastCommand(val messageStringResId: Int)
        : ViewCommand<INewsDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }

    inner class ShowToast1Command(val message: String?)
        : ViewCommand<INewsDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit)
        : ViewCommand<INewsDetailView<D>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }

    /**
     * AddToEndStrategy here, unlike the skipped ShowErrorActionViewCommand above.
     */
    inner class HideErrorActionViewCommand()
        : ViewCommand<INewsDetailView<D>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(val message: Int)
        : ViewCommand<INewsDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showError(message)
        }
    }

    /**
     * String variant paired with ShowErrorCommand under the same "showError" tag.
     */
    inner class ShowError1Command(val message: String?)
        : ViewCommand<INewsDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsDetailView<D>) {
            view.showError(message)
        }
    }
}
