/*
 * Records calls made on a question detail view and forwards them to every attached view. It also
 * keeps a queue of commands so that views attaching later are brought to the same visible state.
 * Each override wraps its arguments in a matching inner ViewCommand and lets viewCommands apply
 * that command's strategy to the queue. It then delivers the call to each view in views, if any
 * are attached, and finally calls afterApply. The strategy chosen by each command decides what
 * survives: AddToEndStrategy appends, AddToEndSingleStrategy keeps only the newest of its kind,
 * SingleStateStrategy wipes the queue first, and SkipStrategy queues nothing. Calls may therefore
 * arrive while no view is attached; they are then only queued, as far as their strategies allow.
 */
package info.raldevex.ko.presentation.main.proposals.question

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
 * Implements the view interface itself, so it can be handed out in place of a real view, and
 * reaches the attached views through the views collection inherited from MvpViewState.
 */
class `IQuestionDetailView$$State`<D> : MvpViewState<IQuestionDetailView<D>>(), IQuestionDetailView<D> {
    /**
     * Every override below follows the same four steps as this one, and a new method should keep
     * their order; running the view check before beforeApply would leave the command out of the
     * queue whenever no view is attached.
     */
    override fun showEvaluationView(show: Boolean) {
        val command = ShowEvaluationViewCommand(show)
        // beforeApply runs unconditionally, so the command is queued, as its strategy allows, even
        // with no view attached; with AddToEndStrategy, showEvaluationView(true) followed by
        // showEvaluationView(false) leaves both queued, and a view attaching later replays true
        // and then false.
        viewCommands.beforeApply(command)

        // With no attached view the call stops here: afterApply is not run, and the command
        // reaches a view only when that view attaches and the queue is replayed.
        if (hasNotView()) return

        // Each attached view receives the same arguments, one after another in the loop.
        for (view in views) view.showEvaluationView(show)

        // afterApply lets the strategy adjust the queue once live delivery is done; the early
        // return above skips it.
        viewCommands.afterApply(command)
    }

    override fun setCommentText(text: String) {
        val command = SetCommentTextCommand(text)
        viewCommands.beforeApply(command)

            if (hasNotView()) return

        for (view in views) view.setCommentText(text)

        viewCommands.afterApply(command)
    }

    override fun enableSendCommentButton(enable: Boolean) {
        val command = EnableSendCommentButtonCommand(enable)
        viewCommands.beforeApply(command)

            if (hasNotView()) return

        for (view in views) view.enableSendCommentButton(enable)

        viewCommands.afterApply(command)
    }

    /**
     * comment may be null; it is captured as given, so a replay passes the same pair of show and
     * comment.
     */
    override fun showReply(show: Boolean, comment: Comment?) {
        val command = ShowReplyCommand(show, comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showReply(show, comment)

        viewCommands.afterApply(command)
    }

    override fun showEditMode(show: Boolean) {
        val command = ShowEditModeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showEditMode(show)

        viewCommands.afterApply(command)
    }

    /**
     * AddImagesCommand uses AddToEndSingleStrategy, so only the most recent image list is kept for
     * replay, not every batch.
     */
    override fun addImages(attachments: List<Attachment>) {
        val command = AddImagesCommand(attachments)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.addImages(attachments)

        viewCommands.afterApply(command)
    }

    override fun showCommentInput(show: Boolean) {
        val command = ShowCommentInputCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showCommentInput(show)

        viewCommands.afterApply(command)
    }

    override fun hideAttachmentsInput() {
        val command = HideAttachmentsInputCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.hideAttachmentsInput()

        viewCommands.afterApply(command)
    }

    /**
     * show and index are captured together; show true and then false for index 2 leaves both
     * commands queued, so a view attaching later ends with position 2 not loading.
     */
    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        val command = ShowAttachmentItemLoadingCommand(show, index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showAttachmentItemLoading(show, index)

        viewCommands.afterApply(command)
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        val command = ShowContestOnboardingCommand(onboardModel)
        viewCommands.beforeApply(command)

            if (hasNotView()) return

        for (view in views) view.showContestOnboarding(onboardModel)

        viewCommands.afterApply(command)
    }

    /**
     * ShowShareAppChooserCommand uses SkipStrategy, so the chooser opens only on views attached at
     * call time and is never replayed; a share requested while no view is attached reaches no
     * view.
     */
    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?,
    ) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        viewCommands.beforeApply(command)

       if (hasNotView()) return

        for (view in views) view.showShareAppChooser(
            uri,
            text,
            link,
            shareObject,
            shareTypeEntity,
            shareFrom
        )

        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndStrategy, so a view attaching later replays this stop in its place among
     * the other queued calls.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

       if (hasNotView()) return

        for (view in views) view.stopRefreshing()

        viewCommands.afterApply(command)
    }

    /**
     * SetDataCommand uses SingleStateStrategy, which clears every queued command before adding
     * this one; after showLoadingProgress(true), addItem(x) and setData(list), only setData(list)
     * remains, so a new view shows list with no replayed loading progress.
     */
    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setData(dataSet)

        viewCommands.afterApply(command)
    }

    /**
     * ClearDataCommand also uses SingleStateStrategy, so clearing resets the queue to this single
     * command and drops any earlier setData or added items.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.clearData()

        viewCommands.afterApply(command)
    }

    /**
     * Appended after any queued setData, so a view attaching later replays the full list first and
     * then these extra items, in call order.
     */
    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.addToData(otherData)

        viewCommands.afterApply(command)
    }

    override fun addItem(item: EntityDetailItem<D>) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.addItem(item)

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every scroll, so a replay scrolls through each recorded position in
     * turn and ends at the last one.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.scrollToPosition(position)

        viewCommands.afterApply(command)
    }

    /**
     * payload may be null; it is stored with the item so that a replay passes the same item and
     * payload pair.
     */
    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.updateItemView(item, payload)

        viewCommands.afterApply(command)
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showPopUp(text)

        viewCommands.afterApply(command)
    }

    /**
     * Queued in order with additions, so a replay of addItem(a) followed by removeItem(a) ends
     * with a absent.
     */
    override fun removeItem(item: EntityDetailItem<D>) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.removeItem(item)

        viewCommands.afterApply(command)
    }

    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.invalidateByIndex(index)

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoadingProgress(show)

        viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads and both showError overloads use SkipStrategy, so their messages
     * reach only views attached at the moment of the call and are not shown again after a view
     * reattaches.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showToast(messageStringResId)

        viewCommands.afterApply(command)
    }

    /**
     * The String form is carried by its own class, ShowToast1Command, which shares the showToast
     * tag with ShowToastCommand.
     */
    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showToast(message)

        viewCommands.afterApply(command)
    }

    /**
     * The action lambda travels with the message to each attached view; SkipStrategy keeps the
     * command out of the queue, so the lambda is not held there for replay.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showErrorActionView(message, action)

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showErrorActionView, this call uses AddToEndStrategy and is queued, so a view
     * attaching later replays the hide even though the matching show was never stored.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.hideErrorActionView()

        viewCommands.afterApply(command)
    }

    override fun showError(messageResId: Int) {
        val command = ShowErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(messageResId)

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures one call's arguments, tags itself with the method name and names
     * the strategy that viewCommands applies; apply repeats the call on a single view when the
     * queue is replayed, while live delivery in the overrides above calls the views directly.
     */
    inner class ShowEvaluationViewCommand(val show: Boolean) :
        ViewCommand<IQuestionDetailView<D>>("showEvaluationView", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showEvaluationView(show)
        }
    }

    inner class SetCommentTextCommand(val text: String) :
        ViewCommand<IQuestionDetailView<D>>("setCommentText", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.setCommentText(text)
        }
    }

    inner class EnableSendCommentButtonCommand(val enable: Boolean) :
        ViewCommand<IQuestionDetailView<D>>("enableSendCommentButton", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.enableSendCommentButton(enable)
        }
    }

    inner class ShowReplyCommand(val show: Boolean, val comment: Comment?) :
        ViewCommand<IQuestionDetailView<D>>("showReply", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showReply(show, comment)
        }
    }

    inner class ShowEditModeCommand(val show: Boolean) :
        ViewCommand<IQuestionDetailView<D>>("showEditMode", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showEditMode(show)
        }
    }

    /**
     * AddToEndSingleStrategy removes the earlier queued addImages command before appending this
     * one, so calls with lists A and then B leave only B for replay.
     */
    inner class AddImagesCommand(val attachments: List<Attachment>) :
        ViewCommand<IQuestionDetailView<D>>("addImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.addImages(attachments)
        }
    }

    inner class ShowCommentInputCommand(val show: Boolean) :
        ViewCommand<IQuestionDetailView<D>>("showCommentInput", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showCommentInput(show)
        }
    }

    inner class HideAttachmentsInputCommand :
        ViewCommand<IQuestionDetailView<D>>("hideAttachmentsInput", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.hideAttachmentsInput()
        }
    }

    inner class ShowAttachmentItemLoadingCommand(val show: Boolean, val index: Int) :
        ViewCommand<IQuestionDetailView<D>>("showAttachmentItemLoading", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showAttachmentItemLoading(show, index)
        }
    }

    inner class ShowContestOnboardingCommand(val onboardModel: OnboardModel) :
        ViewCommand<IQuestionDetailView<D>>("showContestOnboarding", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showContestOnboarding(onboardModel)
        }
    }

    /**
     * Holds all six share arguments, the nullable ones as given, even though SkipStrategy means
     * this command never enters the queue.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String,
        val shareObject: Any?,
        val shareTypeEntity: String?,
        val shareFrom: String?,
    ) : ViewCommand<IQuestionDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }

    inner class StopRefreshingCommand :
        ViewCommand<IQuestionDetailView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.stopRefreshing()
        }
    }

    /**
     * SingleStateStrategy empties the queue before adding this command, so it is the only queued
     * command until later calls are appended after it.
     */
    inner class SetDataCommand(val dataSet: List<EntityDetailItem<D>>) :
        ViewCommand<IQuestionDetailView<D>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.setData(dataSet)
        }
    }

    inner class ClearDataCommand :
        ViewCommand<IQuestionDetailView<D>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.clearData()
        }
    }

    inner class AddToDataCommand(val otherData: List<EntityDetailItem<D>>) :
        ViewCommand<IQuestionDetailView<D>>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.addToData(otherData)
        }
    }

    inner class AddItemCommand(val item: EntityDetailItem<D>) :
        ViewCommand<IQuestionDetailView<D>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.addItem(item)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<IQuestionDetailView<D>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(val item: EntityDetailItem<D>, val payload: String?) :
        ViewCommand<IQuestionDetailView<D>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }

    inner class ShowPopUpCommand(val text: String) :
        ViewCommand<IQuestionDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(val item: EntityDetailItem<D>) :
        ViewCommand<IQuestionDetailView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(val index: Int) :
        ViewCommand<IQuestionDetailView<D>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IQuestionDetailView<D>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * The Int is passed through to the view unchanged; this class and ShowToast1Command share the
     * tag showToast.
     */
    inner class ShowToastCommand(val messageStringResId: Int) :
        ViewCommand<IQuestionDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }

    inner class ShowToast1Command(val message: String?) :
        ViewCommand<IQuestionDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showToast(message)
        }
    }

    /**
     * apply hands the view the same lambda instance that was passed to showErrorActionView.
     */
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<IQuestionDetailView<D>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand :
        ViewCommand<IQuestionDetailView<D>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.hideErrorActionView()
        }
    }

    /**
     * message here holds the Int passed as messageResId to showError; the tag showError is shared
     * with ShowError1Command, and both commands use SkipStrategy.
     */
    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<IQuestionDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val message: String?) :
        ViewCommand<IQuestionDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IQuestionDetailView<D>) {
            view.showError(message)
        }
    }
}
