/*
 * Records each call made on a poll detail view so it can be passed to the views attached now and
 * replayed to views attached later. Each view method builds a command object that holds its
 * arguments and gives it to the command queue inherited from MvpViewState. It then calls the same
 * method on every attached view and finally notifies the queue again. The strategy class given to
 * each command decides what the queue keeps: AddToEndStrategy appends, AddToEndSingleStrategy
 * first drops earlier commands of the same class, SingleStateStrategy empties the queue before
 * adding, and SkipStrategy keeps nothing. When a view attaches, Moxy replays the queued commands
 * by calling each one's apply on that view.
 */
package info.raldevex.ko.presentation.main.feed.polls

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
 * Implements the view interface itself, so a presenter calls it exactly as it would call a view; D
 * is passed through unchanged to the EntityDetailItem lists and items.
 */
class `IPollDetailView$$State`<D> : MvpViewState<IPollDetailView<D>>(), IPollDetailView<D> {
    
    /**
     * Holds both callbacks, so while this command stays queued the lambdas, and anything they
     * capture, stay reachable and are handed again to every view that attaches later.
     */
    inner class ShowEvaluationDialogCommand(
        val onDismiss: () -> Unit,
        val onVoteClicked: (Int) -> Unit
    ) : ViewCommand<IPollDetailView<D>>(
        "showEvaluationDialog",
        AddToEndStrategy::class.java
    ) {
        /**
         * Runs only on replay, for a view that attaches after the call; it repeats the call with
         * the stored arguments.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.showEvaluationDialog(onDismiss, onVoteClicked)
        }
    }
    
    override fun showEvaluationDialog(onDismiss: () -> Unit, onVoteClicked: (Int) -> Unit) {
        val command = ShowEvaluationDialogCommand(onDismiss, onVoteClicked)
        // The queue is updated before the view check, so a call made while no view is attached is
        // still stored and reaches the next view that attaches; checking first would lose such
        // calls.
        viewCommands.beforeApply(command)
        
        // hasNotView is true when no view is attached, and then the queued copy is the only effect
        // of the call.
        if (hasNotView()) {
            return
        }
        
        // Calls each attached view directly with the original arguments rather than through
        // command.apply; both paths end in the same view method.
        for (view in views) {
            view.showEvaluationDialog(onDismiss, onVoteClicked)
        }
        
        // The strategy's post-delivery step, reached only when at least one view received the
        // call; on the early return above only beforeApply has run.
        viewCommands.afterApply(command)
    }
    
    inner class ShowReferralPopUpCommand(
        val onboardModel: OnboardModel
    ) : ViewCommand<IPollDetailView<D>>(
        "showReferralPopUp",
        AddToEndStrategy::class.java
    ) {
        /**
         * Because of AddToEndStrategy, each showReferralPopUp call stays queued, and a view that
         * attaches later gets every pop-up call again in its original order.
         */
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class SetCommentTextCommand(
        val text: String
    ) : ViewCommand<IPollDetailView<D>>(
        "setCommentText",
        AddToEndStrategy::class.java
    ) {
        /**
         * Every text is kept, so a replay applies all of them in order and the last one wins:
         * setCommentText("a") then setCommentText("ab") replays both, and the field ends as "ab".
         */
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class EnableSendCommentButtonCommand(
        val enable: Boolean
    ) : ViewCommand<IPollDetailView<D>>(
        "enableSendCommentButton",
        AddToEndStrategy::class.java
    ) {
        /**
         * Each toggle is kept; true, false, true replays three calls, and the button ends enabled.
         */
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class ShowReplyCommand(
        val show: Boolean,
        val comment: Comment?
    ) : ViewCommand<IPollDetailView<D>>(
        "showReply",
        AddToEndStrategy::class.java
    ) {
        /**
         * The comment is nullable and is forwarded exactly as received, null included, both now
         * and on replay.
         */
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class ShowEditModeCommand(
        val show: Boolean
    ) : ViewCommand<IPollDetailView<D>>(
        "showEditMode",
        AddToEndStrategy::class.java
    ) {
        /**
         * Both true and false calls are queued, so replay walks through every mode change in order
         * before it reaches the current one.
         */
        override fun apply(view: IPollDetailView<D>) {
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
     * AddToEndSingleStrategy removes any earlier AddImagesCommand before adding this one:
     * addImages([a]) then addImages([b, c]) leaves only the [b, c] command, now at the end of the
     * queue, and a later view receives that one call.
     */
    inner class AddImagesCommand(
        val attachments: List<Attachment>
    ) : ViewCommand<IPollDetailView<D>>(
        "addImages",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class ShowCommentInputCommand(
        val show: Boolean
    ) : ViewCommand<IPollDetailView<D>>(
        "showCommentInput",
        AddToEndStrategy::class.java
    ) {
        /**
         * Unlike addImages, repeated calls are all kept, so the queue grows by one entry per call.
         */
        override fun apply(view: IPollDetailView<D>) {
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
     * Has no arguments, yet each call still adds its own entry to the queue under
     * AddToEndStrategy.
     */
    inner class HideAttachmentsInputCommand : ViewCommand<IPollDetailView<D>>(
        "hideAttachmentsInput",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class ShowAttachmentItemLoadingCommand(
        val show: Boolean,
        val index: Int
    ) : ViewCommand<IPollDetailView<D>>(
        "showAttachmentItemLoading",
        AddToEndStrategy::class.java
    ) {
        /**
         * The index is stored as given and replayed unchanged, after whatever data commands come
         * before it in the queue.
         */
        override fun apply(view: IPollDetailView<D>) {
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
    
    inner class ShowContestOnboardingCommand(
        val onboardModel: OnboardModel
    ) : ViewCommand<IPollDetailView<D>>(
        "showContestOnboarding",
        AddToEndStrategy::class.java
    ) {
        /**
         * The onboarding model object is held in the queue and given again to each view that
         * attaches later.
         */
        override fun apply(view: IPollDetailView<D>) {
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
     * SkipStrategy keeps nothing, so this command is built only for the beforeApply and afterApply
     * calls; if no view is attached, the share chooser request is dropped and never replayed.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String,
        val shareObject: Any?,
        val shareTypeEntity: String?,
        val shareFrom: String?
    ) : ViewCommand<IPollDetailView<D>>(
        "showShareAppChooser",
        SkipStrategy::class.java
    ) {
        /**
         * Unreachable through replay, because SkipStrategy never stores the command; it stays only
         * to satisfy ViewCommand.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }
    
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
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
        
        viewCommands.afterApply(command)
    }
    
    inner class StopRefreshingCommand : ViewCommand<IPollDetailView<D>>(
        "stopRefreshing",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            // Each call is queued, so a view that attaches later also receives every
            // stopRefreshing call.
            view.stopRefreshing()
        }
    }
    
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
     * SingleStateStrategy empties the queue before adding this command. If the queue holds
     * showEditMode(true) and addToData(x), then setData(list) leaves only setData(list), and a
     * later addItem(i) gives [setData(list), addItem(i)].
     */
    inner class SetDataCommand(
        val dataSet: List<EntityDetailItem<D>>
    ) : ViewCommand<IPollDetailView<D>>(
        "setData",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.setData(dataSet)
        }
    }
    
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
     * Also SingleStateStrategy, so after clearData the queue holds only this command, and a view
     * attaching later starts from clearData plus whatever was called after it.
     */
    inner class ClearDataCommand : ViewCommand<IPollDetailView<D>>(
        "clearData",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.clearData()
        }
    }
    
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
     * Appended after the last setData or clearData: setData(A) then addToData(B) replays as
     * setData(A) followed by addToData(B), rebuilding the same list order on a new view.
     */
    inner class AddToDataCommand(
        val otherData: List<EntityDetailItem<D>>
    ) : ViewCommand<IPollDetailView<D>>(
        "addToData",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.addToData(otherData)
        }
    }
    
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
     * Item additions and removals are both queued, so addItem(x) followed by removeItem(x) replays
     * both calls in that order until the next setData or clearData clears them.
     */
    inner class AddItemCommand(
        val item: EntityDetailItem<D>
    ) : ViewCommand<IPollDetailView<D>>(
        "addItem",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.addItem(item)
        }
    }
    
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
    
    inner class ScrollToPositionCommand(
        val position: Int
    ) : ViewCommand<IPollDetailView<D>>(
        "scrollToPosition",
        AddToEndStrategy::class.java
    ) {
        /**
         * The position is replayed as given, after the data commands queued before it.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.scrollToPosition(position)
        }
    }
    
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
     * The payload is nullable and is forwarded unchanged together with the item.
     */
    inner class UpdateItemViewCommand(
        val item: EntityDetailItem<D>,
        val payload: String?
    ) : ViewCommand<IPollDetailView<D>>(
        "updateItemView",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }
    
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
    
    inner class ShowPopUpCommand(
        val text: String
    ) : ViewCommand<IPollDetailView<D>>(
        "showPopUp",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.showPopUp(text)
        }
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
    
    inner class RemoveItemCommand(
        val item: EntityDetailItem<D>
    ) : ViewCommand<IPollDetailView<D>>(
        "removeItem",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.removeItem(item)
        }
    }
    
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
    
    inner class InvalidateByIndexCommand(
        val index: Int
    ) : ViewCommand<IPollDetailView<D>>(
        "invalidateByIndex",
        AddToEndStrategy::class.java
    ) {
        /**
         * Like scrollToPosition, the index is stored and replayed exactly as passed, relative to
         * the data commands before it in the queue.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }
    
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
    
    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPollDetailView<D>>(
        "showLoadingProgress",
        AddToEndStrategy::class.java
    ) {
        /**
         * Both show and hide calls are kept, so true then false replays both, and the progress
         * ends hidden.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }
    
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
     * The two showToast overloads share the "showToast" tag but get separate command classes: this
     * one for the Int resource id and ShowToast1Command for the String. Both use SkipStrategy, so
     * a toast shown while no view is attached is lost.
     */
    inner class ShowToastCommand(
        val messageStringResId: Int
    ) : ViewCommand<IPollDetailView<D>>(
        "showToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }
    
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
    
    inner class ShowToast1Command(
        val message: String?
    ) : ViewCommand<IPollDetailView<D>>(
        "showToast",
        SkipStrategy::class.java
    ) {
        /**
         * The message may be null and is passed on as received to each attached view.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.showToast(message)
        }
    }
    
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
     * The error view uses SkipStrategy while hideErrorActionView uses AddToEndStrategy, so a view
     * attaching later replays the hide calls but never a show, and it never receives this action
     * lambda.
     */
    inner class ShowErrorActionViewCommand(
        val message: String?,
        val action: () -> Unit
    ) : ViewCommand<IPollDetailView<D>>(
        "showErrorActionView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }
    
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
    
    inner class HideErrorActionViewCommand : ViewCommand<IPollDetailView<D>>(
        "hideErrorActionView",
        AddToEndStrategy::class.java
    ) {
        /**
         * Every hide call is queued and replayed, including the ones made when no error view was
         * shown.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.hideErrorActionView()
        }
    }
    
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
     * The parameter named message is an Int here, so this overload and ShowError1Command are told
     * apart only by parameter type; neither is kept for replay.
     */
    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IPollDetailView<D>>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPollDetailView<D>) {
            view.showError(message)
        }
    }
    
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
    
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IPollDetailView<D>>(
        "showError",
        SkipStrategy::class.java
    ) {
        /**
         * Forwards the nullable String message to the String overload of showError on the view.
         */
        override fun apply(view: IPollDetailView<D>) {
            view.showError(message)
        }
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
}
