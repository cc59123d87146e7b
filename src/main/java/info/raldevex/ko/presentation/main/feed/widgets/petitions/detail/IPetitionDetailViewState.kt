/*
 * Mirrors every call of the petition detail view so a presenter can make it whether or not a view
 * is attached. Each interface method wraps its arguments in an inner command and passes it to
 * viewCommands.beforeApply, where the command's strategy can store, replace or drop it. The method
 * then delivers the call to each attached view and ends with afterApply. When a view attaches
 * later, the commands still stored are reapplied in queue order. Every override uses the views set
 * and the viewCommands queue inherited from MvpViewState, in this same order.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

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

// View state that records each call as a command and replays it to attached views by its strategy.
class `IPetitionDetailView$$State`<D> : MvpViewState<IPetitionDetailView<D>>(), IPetitionDetailView<D> {
    /**
     * The dialog is queued under AddToEndStrategy, so the same onConfirmed lambda stays in the
     * queue and is handed again to each view that attaches later, not only to the views attached
     * now.
     */
    override fun showConfirmDialog(onConfirmed: () -> Unit) {
        ShowConfirmDialogCommand(onConfirmed).apply {
            // beforeApply runs first so the strategy can record the command even when no view is
            // attached yet.
            viewCommands.beforeApply(this)

            // With no attached view the method stops here. Stored commands wait for the next
            // attachment, SkipStrategy commands are lost, and afterApply is not reached.
            if (hasNotView()) return

            // Attached views get the call directly with the original arguments, not through the
            // command's apply.
            views.forEach {
                it.showConfirmDialog(onConfirmed)
            }

            // afterApply gives the strategy its turn once every view has been called, so it has to
            // come after the loop.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Worked example: setLoading(true) followed by setLoading(false) leaves both commands queued,
     * so a view attaching later replays true and then false, in that order.
     */
    override fun setLoading(loading: Boolean) {
        SetLoadingCommand(loading).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.setLoading(loading)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each call appends another title command, and replay applies them oldest first, so the newest
     * title is applied last.
     */
    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showTitle(title)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Comment text is queued as well, so a view that attaches later receives every queued text in
     * call order.
     */
    override fun setCommentText(text: String) {
        SetCommentTextCommand(text).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.setCommentText(text)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndStrategy the latest enable value is the last one applied on replay.
     */
    override fun enableSendCommentButton(enable: Boolean) {
        EnableSendCommentButtonCommand(enable).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.enableSendCommentButton(enable)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * comment may be null. The null is stored in the command and replayed as given.
     */
    override fun showReply(show: Boolean, comment: Comment?) {
        ShowReplyCommand(show, comment).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showReply(show, comment)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showEditMode(show: Boolean) {
        ShowEditModeCommand(show).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showEditMode(show)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike its neighbours, this command uses AddToEndSingleStrategy, which drops an earlier
     * queued addImages before appending the new one. After addImages(a) and addImages(b), a view
     * attaching later is given only b.
     */
    override fun addImages(attachments: List<Attachment>) {
        AddImagesCommand(attachments).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.addImages(attachments)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showCommentInput(show: Boolean) {
        ShowCommentInputCommand(show).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showCommentInput(show)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Takes no arguments, so its command carries no fields.
     */
    override fun hideAttachmentsInput() {
        HideAttachmentsInputCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.hideAttachmentsInput()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each (show, index) pair is queued separately. After (true, 2) and (false, 2), both replay in
     * order, ending with the false call for index 2.
     */
    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        ShowAttachmentItemLoadingCommand(show, index).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showAttachmentItemLoading(show, index)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        ShowContestOnboardingCommand(onboardModel).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showContestOnboarding(onboardModel)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Its command uses SkipStrategy, so the chooser reaches only views attached at call time and
     * is never replayed. With no view attached, the call has no effect.
     */
    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
        ShowShareAppChooserCommand(uri, text, link, shareObject, shareTypeEntity, shareFrom).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * stopRefreshing is queued under AddToEndStrategy and is therefore replayed to every view that
     * attaches later.
     */
    override fun stopRefreshing() {
        StopRefreshingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.stopRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * SetDataCommand uses SingleStateStrategy, which empties the queue before adding itself. After
     * setLoading(true), addItem(x) and setData(list), the queue holds only setData(list).
     */
    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        SetDataCommand(dataSet).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.setData(dataSet)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Also under SingleStateStrategy, so clearData wipes every queued command, setData included. A
     * later attach replays clearData and then whatever was queued after it.
     */
    override fun clearData() {
        ClearDataCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.clearData()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Appended after the last setData, so replay rebuilds the list as setData followed by each
     * addToData in call order.
     */
    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        AddToDataCommand(otherData).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.addToData(otherData)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Single items are appended to the queue and replayed after the setData or clearData that last
     * reset it.
     */
    override fun addItem(item: EntityDetailItem<D>) {
        AddItemCommand(item).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.addItem(item)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Positions are replayed exactly as recorded, after the queued data commands ahead of them in
     * the queue have been reapplied.
     */
    override fun scrollToPosition(position: Int) {
        ScrollToPositionCommand(position).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.scrollToPosition(position)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * payload may be null and is passed through unchanged, both now and on replay.
     */
    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        UpdateItemViewCommand(item, payload).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.updateItemView(item, payload)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Pop-ups are queued under AddToEndStrategy, unlike the toasts and errors below, so they are
     * shown again to views attaching later.
     */
    override fun showPopUp(text: String) {
        ShowPopUpCommand(text).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showPopUp(text)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Removals keep their place in the queue and replay after the commands that were queued before
     * them.
     */
    override fun removeItem(item: EntityDetailItem<D>) {
        RemoveItemCommand(item).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.removeItem(item)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun invalidateByIndex(index: Int) {
        InvalidateByIndexCommand(index).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.invalidateByIndex(index)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The progress flag follows the same append-and-replay path as setLoading, with the last
     * queued value applied last.
     */
    override fun showLoadingProgress(show: Boolean) {
        ShowLoadingProgressCommand(show).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showLoadingProgress(show)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Two overloads exist. This one maps to ShowToastCommand and the String one to
     * ShowToast1Command, both tagged showToast and both under SkipStrategy, so toasts are never
     * replayed.
     */
    override fun showToast(messageStringResId: Int) {
        ShowToastCommand(messageStringResId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showToast(messageStringResId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showToast(message: String?) {
        ShowToast1Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showToast(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under SkipStrategy the error view is not stored, while hideErrorActionView is queued. A view
     * attaching later therefore receives only the hide call.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        ShowErrorActionViewCommand(message, action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showErrorActionView(message, action)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideErrorActionView() {
        HideErrorActionViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.hideErrorActionView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The Int and String overloads map to ShowErrorCommand and ShowError1Command, both tagged
     * showError and both skipped on replay.
     */
    override fun showError(message: Int) {
        ShowErrorCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String?) {
        ShowError1Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Declared inner so it can use the enclosing type parameter D. The lambda is kept as a field
     * so replay can pass it again.
     */
    inner class ShowConfirmDialogCommand(
        val onConfirmed: () -> Unit
    ) : ViewCommand<IPetitionDetailView<D>>("showConfirmDialog", AddToEndStrategy::class.java) {
        /**
         * apply is what the queue invokes on replay. Direct delivery in showConfirmDialog calls
         * the view itself instead.
         */
        override fun apply(view: IPetitionDetailView<D>) {
            view.showConfirmDialog(onConfirmed)
        }
    }

    inner class SetLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<IPetitionDetailView<D>>("setLoading", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.setLoading(loading)
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IPetitionDetailView<D>>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showTitle(title)
        }
    }

    inner class SetCommentTextCommand(
        val text: String
    ) : ViewCommand<IPetitionDetailView<D>>("setCommentText", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.setCommentText(text)
        }
    }

    inner class EnableSendCommentButtonCommand(
        val enable: Boolean
    ) : ViewCommand<IPetitionDetailView<D>>("enableSendCommentButton", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.enableSendCommentButton(enable)
        }
    }

    inner class ShowReplyCommand(
        val show: Boolean,
        val comment: Comment?
    ) : ViewCommand<IPetitionDetailView<D>>("showReply", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showReply(show, comment)
        }
    }

    inner class ShowEditModeCommand(
        val show: Boolean
    ) : ViewCommand<IPetitionDetailView<D>>("showEditMode", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showEditMode(show)
        }
    }

    /**
     * AddToEndSingleStrategy matches earlier entries by this command's class when it removes them
     * from the queue.
     */
    inner class AddImagesCommand(
        val attachments: List<Attachment>
    ) : ViewCommand<IPetitionDetailView<D>>("addImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.addImages(attachments)
        }
    }

    inner class ShowCommentInputCommand(
        val show: Boolean
    ) : ViewCommand<IPetitionDetailView<D>>("showCommentInput", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showCommentInput(show)
        }
    }

    inner class HideAttachmentsInputCommand : ViewCommand<IPetitionDetailView<D>>("hideAttachmentsInput", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.hideAttachmentsInput()
        }
    }

    inner class ShowAttachmentItemLoadingCommand(
        val show: Boolean,
        val index: Int
    ) : ViewCommand<IPetitionDetailView<D>>("showAttachmentItemLoading", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showAttachmentItemLoading(show, index)
        }
    }

    inner class ShowContestOnboardingCommand(
        val onboardModel: OnboardModel
    ) : ViewCommand<IPetitionDetailView<D>>("showContestOnboarding", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showContestOnboarding(onboardModel)
        }
    }

    /**
     * The six fields mirror the method arguments; shareObject, shareTypeEntity and shareFrom may
     * be null.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String,
        val shareObject: Any?,
        val shareTypeEntity: String?,
        val shareFrom: String?
    ) : ViewCommand<IPetitionDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }

    inner class StopRefreshingCommand : ViewCommand<IPetitionDetailView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.stopRefreshing()
        }
    }

    /**
     * The first constructor argument is the tag, and the second is the strategy class that
     * viewCommands consults in beforeApply and afterApply.
     */
    inner class SetDataCommand(
        val dataSet: List<EntityDetailItem<D>>
    ) : ViewCommand<IPetitionDetailView<D>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.setData(dataSet)
        }
    }

    /**
     * Has no fields because clearData takes no arguments, yet its SingleStateStrategy still resets
     * the whole queue.
     */
    inner class ClearDataCommand : ViewCommand<IPetitionDetailView<D>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.clearData()
        }
    }

    inner class AddToDataCommand(
        val otherData: List<EntityDetailItem<D>>
    ) : ViewCommand<IPetitionDetailView<D>>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.addToData(otherData)
        }
    }

    inner class AddItemCommand(
        val item: EntityDetailItem<D>
    ) : ViewCommand<IPetitionDetailView<D>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.addItem(item)
        }
    }

    inner class ScrollToPositionCommand(
        val position: Int
    ) : ViewCommand<IPetitionDetailView<D>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(
        val item: EntityDetailItem<D>,
        val payload: String?
    ) : ViewCommand<IPetitionDetailView<D>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }

    inner class ShowPopUpCommand(
        val text: String
    ) : ViewCommand<IPetitionDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(
        val item: EntityDetailItem<D>
    ) : ViewCommand<IPetitionDetailView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(
        val index: Int
    ) : ViewCommand<IPetitionDetailView<D>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPetitionDetailView<D>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Shares the showToast tag with ShowToast1Command; their different classes and field types
     * tell them apart.
     */
    inner class ShowToastCommand(
        val messageStringResId: Int
    ) : ViewCommand<IPetitionDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }

    inner class ShowToast1Command(
        val message: String?
    ) : ViewCommand<IPetitionDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showToast(message)
        }
    }

    /**
     * action lives only as long as this command does, because SkipStrategy never stores it in the
     * queue.
     */
    inner class ShowErrorActionViewCommand(
        val message: String?,
        val action: () -> Unit
    ) : ViewCommand<IPetitionDetailView<D>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }

    /**
     * Queued under AddToEndStrategy, in contrast to the skipped show command above it.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IPetitionDetailView<D>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IPetitionDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showError(message)
        }
    }

    /**
     * message may be null and is forwarded as is.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IPetitionDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IPetitionDetailView<D>) {
            view.showError(message)
        }
    }
}
