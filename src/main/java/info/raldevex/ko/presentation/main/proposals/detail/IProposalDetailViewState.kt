/*
 * Relays presenter calls for the proposal detail screen to whatever views are attached, while
 * keeping a replayable command queue for views that attach later. Each override wraps its
 * arguments in a matching inner command and lets that command's strategy update the shared
 * viewCommands queue through beforeApply. It then calls the same method on every attached view and
 * finishes with afterApply. When no view is attached the strategy still runs, so queued commands
 * wait for the next attach and skipped ones are lost. The strategy fixed in each command's
 * constructor therefore decides what a recreated screen sees: appended history, a single latest
 * entry, a reset queue or nothing.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * View state for [IProposalDetailView]: records each command according to its strategy
 * and forwards it to the attached views.
 */
class `IProposalDetailView$$State`<D> : MvpViewState<IProposalDetailView<D>>(), IProposalDetailView<D> {
    /**
     * Proposal updates use AddToEndStrategy, so every call stays queued; a view that attaches
     * after three calls receives all three in order and ends on the last proposal.
     */
    override fun setProposal(proposal: Proposal) {
        val command = SetProposalCommand(proposal)
        // Runs the strategy on the queue before delivery, so the queue already reflects this
        // command even when no view is attached to receive it.
        viewCommands.beforeApply(command)
        // hasNotView is true when the attached set is empty; then the command exists only in the
        // queue and waits for an attach.
        if (!hasNotView()) {
            for (view in views) {
                view.setProposal(proposal)
            }
            // Called only after real delivery, letting strategies that track execution react to
            // it; with no view it is never called.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Queued by AddToEndStrategy, so the same evaluation and proposalId are redelivered to every
     * view that attaches later, not just the current one.
     */
    override fun sendFeedback(evaluation: Int, proposalId: Long) {
        val command = SendFeedbackCommand(evaluation, proposalId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.sendFeedback(evaluation, proposalId)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments, yet each call adds a new queued command; five calls before an attach
     * mean five invalidations on replay.
     */
    override fun invalidateMenu() {
        val command = InvalidateMenuCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.invalidateMenu()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This overload takes an OnboardModel and uses ShowPopUpCommand; the String overload further
     * down uses ShowPopUp1Command, and both are tagged showPopUp.
     */
    override fun showPopUp(onboardModel: OnboardModel) {
        val command = ShowPopUpCommand(onboardModel)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showPopUp(onboardModel)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so the dialog appears only on views attached right
     * now and is gone if none are.
     */
    override fun showFirstFavoriteDialog() {
        val command = ShowFirstFavoriteDialogCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showFirstFavoriteDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Every text is appended; replaying "a" and then "ab" leaves the field showing "ab" because
     * commands run in call order.
     */
    override fun setCommentText(text: String) {
        val command = SetCommentTextCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setCommentText(text)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Enable and disable calls accumulate; replaying enable(true) then enable(false) leaves the
     * button disabled, matching the live sequence.
     */
    override fun enableSendCommentButton(enable: Boolean) {
        val command = EnableSendCommentButtonCommand(enable)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.enableSendCommentButton(enable)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * comment may be null; the nullable value is stored in ShowReplyCommand and passed unchanged
     * on replay.
     */
    override fun showReply(show: Boolean, comment: Comment?) {
        val command = ShowReplyCommand(show, comment)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showReply(show, comment)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showEditMode(show: Boolean) {
        val command = ShowEditModeCommand(show)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showEditMode(show)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * AddImagesCommand uses AddToEndSingleStrategy: an earlier queued addImages command is dropped
     * before this one is appended, so a reattached view gets only the latest list.
     */
    override fun addImages(attachments: List<Attachment>) {
        val command = AddImagesCommand(attachments)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.addImages(attachments)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Visibility toggles queue in order, so a recreated screen replays each toggle and lands on
     * the last one.
     */
    override fun showCommentInput(show: Boolean) {
        val command = ShowCommentInputCommand(show)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showCommentInput(show)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun hideAttachmentsInput() {
        val command = HideAttachmentsInputCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.hideAttachmentsInput()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Pairs accumulate per call; (true, 2) then (false, 2) replays as show then hide for index 2,
     * ending hidden.
     */
    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        val command = ShowAttachmentItemLoadingCommand(show, index)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showAttachmentItemLoading(show, index)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Queued with AddToEndStrategy, unlike showFirstFavoriteDialog, so the onboarding is
     * redelivered on each later attach.
     */
    override fun showContestOnboarding(onboardModel: OnboardModel) {
        val command = ShowContestOnboardingCommand(onboardModel)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showContestOnboarding(onboardModel)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy: the chooser opens only on currently attached views and is never replayed after
     * recreation.
     */
    override fun showShareAppChooser(imageUri: Uri, title: String, url: String, id: Any?, type: String?, trigger: String?) {
        val command = ShowShareAppChooserCommand(imageUri, title, url, id, type, trigger)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showShareAppChooser(imageUri, title, url, id, type, trigger)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Queued with no arguments; replay runs it at its original position among the other queued
     * commands.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.stopRefreshing()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SingleStateStrategy clears the queue before adding this command; a queue of setProposal and
     * addItem becomes just setData, so replay starts from this data set.
     */
    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setData(dataSet)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Also SingleStateStrategy, so it wipes every queued command, including setProposal, and
     * replay for a new view is clearData plus later calls.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.clearData()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Appended after any queued setData, so replay rebuilds the list as the set followed by each
     * added chunk in call order.
     */
    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.addToData(otherData)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * addItem and removeItem both append, so replay adds and removes the same items in the
     * original order.
     */
    override fun addItem(item: EntityDetailItem<D>) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.addItem(item)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Kept in the queue; on replay the scroll runs at its original point in the sequence, after
     * whichever data commands preceded it.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.scrollToPosition(position)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * payload may be null; the item and payload are queued together and reapplied in order.
     */
    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateItemView(item, payload)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Second showPopUp overload, taking a String id; its command class carries a 1 suffix to stay
     * distinct from the OnboardModel version.
     */
    override fun showPopUp(id: String) {
        val command = ShowPopUp1Command(id)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showPopUp(id)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun removeItem(item: EntityDetailItem<D>) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.removeItem(item)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * index is queued as given; on replay it is applied against whatever list earlier commands
     * have rebuilt by then.
     */
    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.invalidateByIndex(index)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Show and hide calls both queue, so replay ends on the last requested state.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showLoadingProgress(show)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both showToast overloads use SkipStrategy; a toast requested while no view is attached is
     * never shown.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showToast(messageStringResId)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showToast(message)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Skipped, so neither the message nor the onClick lambda enters the queue; a later view never
     * sees this error view.
     */
    override fun showErrorActionView(error: String?, onClick: () -> Unit) {
        val command = ShowErrorActionViewCommand(error, onClick)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showErrorActionView(error, onClick)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showErrorActionView this is queued, so a reattached view may replay a hide whose
     * matching show was never stored.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.hideErrorActionView()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both showError overloads are skipped, so an error raised while no view is attached is not
     * shown later.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showError(message)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showError(message)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores the call's arguments and replays them in apply; the first
     * constructor argument is the tag and the second selects the queue strategy.
     */
    inner class SetProposalCommand(val proposal: Proposal) : ViewCommand<IProposalDetailView<D>>("setProposal", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.setProposal(proposal)
        }
    }

    inner class SendFeedbackCommand(val evaluation: Int, val proposalId: Long) : ViewCommand<IProposalDetailView<D>>("sendFeedback", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.sendFeedback(evaluation, proposalId)
        }
    }

    inner class InvalidateMenuCommand : ViewCommand<IProposalDetailView<D>>("invalidateMenu", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.invalidateMenu()
        }
    }

    inner class ShowPopUpCommand(val onboardModel: OnboardModel) : ViewCommand<IProposalDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showPopUp(onboardModel)
        }
    }

    inner class ShowFirstFavoriteDialogCommand : ViewCommand<IProposalDetailView<D>>("showFirstFavoriteDialog", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showFirstFavoriteDialog()
        }
    }

    inner class SetCommentTextCommand(val text: String) : ViewCommand<IProposalDetailView<D>>("setCommentText", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.setCommentText(text)
        }
    }

    inner class EnableSendCommentButtonCommand(val enable: Boolean) : ViewCommand<IProposalDetailView<D>>("enableSendCommentButton", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.enableSendCommentButton(enable)
        }
    }

    inner class ShowReplyCommand(val show: Boolean, val comment: Comment?) : ViewCommand<IProposalDetailView<D>>("showReply", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showReply(show, comment)
        }
    }

    inner class ShowEditModeCommand(val show: Boolean) : ViewCommand<IProposalDetailView<D>>("showEditMode", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showEditMode(show)
        }
    }

    /**
     * The only command here with AddToEndSingleStrategy, which keeps at most one addImages entry
     * in the queue.
     */
    inner class AddImagesCommand(val attachments: List<Attachment>) : ViewCommand<IProposalDetailView<D>>("addImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.addImages(attachments)
        }
    }

    inner class ShowCommentInputCommand(val show: Boolean) : ViewCommand<IProposalDetailView<D>>("showCommentInput", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showCommentInput(show)
        }
    }

    inner class HideAttachmentsInputCommand : ViewCommand<IProposalDetailView<D>>("hideAttachmentsInput", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.hideAttachmentsInput()
        }
    }

    /**
     * Index and flag are both stored, so each index's loading toggles replay independently.
     */
    inner class ShowAttachmentItemLoadingCommand(val show: Boolean, val index: Int) : ViewCommand<IProposalDetailView<D>>("showAttachmentItemLoading", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showAttachmentItemLoading(show, index)
        }
    }

    inner class ShowContestOnboardingCommand(val onboardModel: OnboardModel) : ViewCommand<IProposalDetailView<D>>("showContestOnboarding", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showContestOnboarding(onboardModel)
        }
    }

    /**
     * Field names differ from the method parameters: imageUri becomes uri, title becomes text, url
     * becomes link, id becomes shareObject, type becomes shareTypeEntity and trigger becomes
     * shareFrom.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri, val text: String, val link: String, val shareObject: Any?, val shareTypeEntity: String?, val shareFrom: String?) : ViewCommand<IProposalDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }

    inner class StopRefreshingCommand : ViewCommand<IProposalDetailView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.stopRefreshing()
        }
    }

    /**
     * SingleStateStrategy here is what makes setData reset the queue on each call.
     */
    inner class SetDataCommand(val dataSet: List<EntityDetailItem<D>>) : ViewCommand<IProposalDetailView<D>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.setData(dataSet)
        }
    }

    /**
     * Shares SingleStateStrategy with SetDataCommand, so whichever of the two ran last starts the
     * replay.
     */
    inner class ClearDataCommand : ViewCommand<IProposalDetailView<D>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.clearData()
        }
    }

    inner class AddToDataCommand(val otherData: List<EntityDetailItem<D>>) : ViewCommand<IProposalDetailView<D>>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.addToData(otherData)
        }
    }

    inner class AddItemCommand(val item: EntityDetailItem<D>) : ViewCommand<IProposalDetailView<D>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.addItem(item)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<IProposalDetailView<D>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(val item: EntityDetailItem<D>, val payload: String?) : ViewCommand<IProposalDetailView<D>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }

    /**
     * Tag showPopUp equals ShowPopUpCommand's tag; the two are told apart by class, and the String
     * field is named text though the method parameter is id.
     */
    inner class ShowPopUp1Command(val text: String) : ViewCommand<IProposalDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(val item: EntityDetailItem<D>) : ViewCommand<IProposalDetailView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(val index: Int) : ViewCommand<IProposalDetailView<D>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IProposalDetailView<D>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command share the showToast tag and SkipStrategy, differing
     * in resource id versus nullable String.
     */
    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<IProposalDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }

    inner class ShowToast1Command(val message: String?) : ViewCommand<IProposalDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showToast(message)
        }
    }

    /**
     * Holds message and action for one delivery pass only, since SkipStrategy never stores it.
     */
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) : ViewCommand<IProposalDetailView<D>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }

    /**
     * Queued with AddToEndStrategy while its show counterpart above is skipped.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IProposalDetailView<D>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<IProposalDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showError(message)
        }
    }

    /**
     * String variant of showError; message may be null and is passed through unchanged.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<IProposalDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IProposalDetailView<D>) {
            view.showError(message)
        }
    }
}
