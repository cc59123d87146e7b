/*
 * Moxy view state for the event detail screen. It implements IEventDetailView by turning each call
 * into a ViewCommand and passing it to viewCommands.beforeApply, so the command queue can record
 * it according to its strategy. It then forwards the call to each attached view and calls
 * afterApply. When no view is attached the method stops after beforeApply, so only what the
 * strategy stored survives, and the queue replays it through each command's apply when a view
 * attaches later. The strategy class each command names decides which calls are replayed and in
 * what order.
 */
package info.raldevex.ko.presentation.events.detail

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The type parameter D is only carried through to the EntityDetailItem lists and items, which are
 * forwarded untouched. Every override keeps the same order: build the command, call beforeApply,
 * return early if there is no view, call each view, then call afterApply. Calling beforeApply
 * first is what lets a call made while the screen is detached still reach the next view.
 */
class `IEventDetailView$$State`<D>: MvpViewState<IEventDetailView<D>>(), IEventDetailView<D> {

    override fun setEvent(event: Event?) {
        val command = SetEventCommand(event)
        // For AddToEndStrategy this appends the command to the queue, so every setEvent call,
        // including one with a null event, is kept and replayed in order.
        viewCommands.beforeApply(command)

        // With no view attached, the early return also skips afterApply; the queued command is
        // then the only way the call reaches a view.
        if (hasNotView()) { return }
        for (view in this.views) {
            // Views receive the direct call here, not command.apply; apply is used only when the
            // queue replays stored commands.
            view.setEvent(event)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showBubble() {
        // Each showBubble call is queued separately: two calls made before a view attaches are
        // replayed as two showBubble calls on that view.
        val command = ShowBubbleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showBubble()
        }

        this.viewCommands.afterApply(command)
    }

    override fun setCommentText(text: String) {
        // Every text is queued, so replay walks through all of them and the view ends on the last
        // one: setCommentText("a") then setCommentText("ab") replays both, leaving "ab".
        val command = SetCommentTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.setCommentText(text)
        }

        this.viewCommands.afterApply(command)
    }

    override fun enableSendCommentButton(enable: Boolean) {
        // Replay restores the final value by order: enable(true) followed by enable(false) replays
        // both and ends on false.
        val command = EnableSendCommentButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.enableSendCommentButton(enable)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showReply(show: Boolean, comment: Comment?) {
        // The nullable comment is stored and passed on as is; a call with show false and a null
        // comment is queued like any other.
        val command = ShowReplyCommand(show, comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showReply(show, comment)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showEditMode(show: Boolean) {
        val command = ShowEditModeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showEditMode(show)
        }

        this.viewCommands.afterApply(command)
    }

    override fun addImages(attachments: List<Attachment>) {
        // AddImagesCommand uses AddToEndSingleStrategy, so beforeApply drops the earlier queued
        // AddImagesCommand and appends this one. After addImages(a) then addImages(b), a view
        // attaching later gets only addImages(b), placed after the other queued commands.
        val command = AddImagesCommand(attachments)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.addImages(attachments)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showCommentInput(show: Boolean) {
        val command = ShowCommentInputCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showCommentInput(show)
        }

        this.viewCommands.afterApply(command)
    }

    override fun hideAttachmentsInput() {
        val command = HideAttachmentsInputCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.hideAttachmentsInput()
        }

        this.viewCommands.afterApply(command)
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        // The index is passed through unchecked. Both calls of a pair are queued, so (true, 2)
        // then (false, 2) replays as two calls ending with show false for index 2.
        val command = ShowAttachmentItemLoadingCommand(show, index)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showAttachmentItemLoading(show, index)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        // This command is kept in the queue, so a view attaching later receives
        // showContestOnboarding again on replay, once per original call.
        val command = ShowContestOnboardingCommand(onboardModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showContestOnboarding(onboardModel)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        // ShowShareAppChooserCommand uses SkipStrategy, which stores nothing: the call reaches
        // only the views attached at this moment and is lost when none is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }

        this.viewCommands.afterApply(command)
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.stopRefreshing()
        }

        this.viewCommands.afterApply(command)
    }

    override fun setData(dataSet: List<EntityDetailItem<D>>) {
        // SetDataCommand uses SingleStateStrategy, which empties the queue before adding itself.
        // After setEvent(e), showBubble() and setData(list), a view attaching later is replayed
        // only setData(list), plus any commands queued after it.
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.setData(dataSet)
        }

        this.viewCommands.afterApply(command)
    }

    override fun clearData() {
        // clearData is also SingleState, so it wipes everything queued before it, including an
        // earlier setData; a later view sees clearData followed only by newer commands.
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.clearData()
        }

        this.viewCommands.afterApply(command)
    }

    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        // Queued after the current SetDataCommand, so replay rebuilds the content in call order:
        // setData(p1) then addToData(p2) replays setData(p1) and then addToData(p2).
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.addToData(otherData)
        }

        this.viewCommands.afterApply(command)
    }

    override fun addItem(item: EntityDetailItem<D>) {
        // addItem, removeItem and updateItemView are all AddToEnd, so each edit is queued and a
        // late view replays them one by one on top of the last setData or clearData.
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.addItem(item)
        }

        this.viewCommands.afterApply(command)
    }

    override fun scrollToPosition(position: Int) {
        // Every scroll is kept: scrollToPosition(3) then scrollToPosition(7) replays both, so the
        // view finishes at 7. The position is not range-checked here.
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.scrollToPosition(position)
        }

        this.viewCommands.afterApply(command)
    }

    override fun updateItemView(item: EntityDetailItem<D>, payload: String?) {
        // The payload may be null and is forwarded unchanged; it plays no part in how the command
        // is queued.
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.updateItemView(item, payload)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showPopUp(text)
        }

        this.viewCommands.afterApply(command)
    }

    override fun removeItem(item: EntityDetailItem<D>) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.removeItem(item)
        }

        this.viewCommands.afterApply(command)
    }

    override fun invalidateByIndex(index: Int) {
        // The index is not checked here. On replay it is applied after the earlier queued
        // commands, so it refers to the list state those commands rebuilt.
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.invalidateByIndex(index)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        // Both true and false calls are queued; a view attaching later replays them in order and
        // ends with the last value.
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showLoadingProgress(show)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showToast(messageStringResId: Int) {
        // Toasts use SkipStrategy, so they are never queued and a view that attaches later does
        // not repeat them.
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showToast(messageStringResId)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showToast(message: String?) {
        // The String overload needs its own class, ShowToast1Command, because both overloads share
        // one name. The two classes also share the tag "showToast", which has no effect because
        // SkipStrategy ignores the queue.
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showToast(message)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showErrorActionView(message: String?, action: (() -> Unit)?) {
        // With Skip, the action lambda is handed only to the views attached now and is not kept in
        // the queue, so a view attaching later neither gets this call nor the lambda.
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showErrorActionView(message, action)
        }

        this.viewCommands.afterApply(command)
    }

    override fun hideErrorActionView() {
        // Unlike showErrorActionView, this hide is AddToEnd and is queued, so a view attaching
        // later replays each hide even though the matching show calls were not kept.
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.hideErrorActionView()
        }

        this.viewCommands.afterApply(command)
    }

    override fun showError(message: Int) {
        // Both showError overloads are Skip, so errors reach only attached views and are not
        // replayed.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (view in this.views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Each command passes a tag and its strategy class to ViewCommand, and beforeApply picks the
     * strategy by that class. apply repeats the original call with the stored arguments; the queue
     * runs it on replay.
     */
    inner class SetEventCommand(val event: Event?): ViewCommand<IEventDetailView<D>>("setEvent", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.setEvent(event)
        }
    }

    inner class ShowBubbleCommand: ViewCommand<IEventDetailView<D>>("showBubble", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showBubble()
        }
    }

    inner class SetCommentTextCommand(val text: String): ViewCommand<IEventDetailView<D>>("setCommentText", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.setCommentText(text)
        }
    }

    inner class EnableSendCommentButtonCommand(val enable: Boolean): ViewCommand<IEventDetailView<D>>("enableSendCommentButton", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.enableSendCommentButton(enable)
        }
    }

    inner class ShowReplyCommand(val show: Boolean, val comment: Comment?): ViewCommand<IEventDetailView<D>>("showReply", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showReply(show, comment)
        }
    }

    inner class ShowEditModeCommand(val show: Boolean): ViewCommand<IEventDetailView<D>>("showEditMode", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showEditMode(show)
        }
    }

    /**
     * AddToEndSingleStrategy matches earlier entries by command class, so at most one
     * AddImagesCommand sits in the queue at a time.
     */
    inner class AddImagesCommand(val attachments: List<Attachment>): ViewCommand<IEventDetailView<D>>("addImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.addImages(attachments)
        }
    }

    inner class ShowCommentInputCommand(val show: Boolean): ViewCommand<IEventDetailView<D>>("showCommentInput", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showCommentInput(show)
        }
    }

    inner class HideAttachmentsInputCommand: ViewCommand<IEventDetailView<D>>("hideAttachmentsInput", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.hideAttachmentsInput()
        }
    }

    inner class ShowAttachmentItemLoadingCommand(val show: Boolean, val index: Int): ViewCommand<IEventDetailView<D>>("showAttachmentItemLoading", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showAttachmentItemLoading(show, index)
        }
    }

    inner class ShowContestOnboardingCommand(val onboardModel: OnboardModel): ViewCommand<IEventDetailView<D>>("showContestOnboarding", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showContestOnboarding(onboardModel)
        }
    }

    /**
     * The values are passed to the view unchanged; no field is checked here.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String,
        val shareObject: Any?,
        val shareTypeEntity: String?,
        val shareFrom: String?
        ): ViewCommand<IEventDetailView<D>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showShareAppChooser(uri, text, link, shareObject, shareTypeEntity, shareFrom)
        }
    }

    inner class StopRefreshingCommand: ViewCommand<IEventDetailView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.stopRefreshing()
        }
    }

    /**
     * The strategy class named here, not the interface annotation, decides queueing for this call;
     * SingleStateStrategy makes this command the new start of the queue.
     */
    inner class SetDataCommand(val dataSet: List<EntityDetailItem<D>>): ViewCommand<IEventDetailView<D>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.setData(dataSet)
        }
    }

    inner class ClearDataCommand: ViewCommand<IEventDetailView<D>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.clearData()
        }
    }

    inner class AddToDataCommand(val otherData: List<EntityDetailItem<D>>): ViewCommand<IEventDetailView<D>>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.addToData(otherData)
        }
    }

    inner class AddItemCommand(val item: EntityDetailItem<D>): ViewCommand<IEventDetailView<D>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.addItem(item)
        }
    }

    inner class ScrollToPositionCommand(val position: Int): ViewCommand<IEventDetailView<D>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(val item: EntityDetailItem<D>, val payload: String?): ViewCommand<IEventDetailView<D>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.updateItemView(item, payload)
        }
    }

    inner class ShowPopUpCommand(val text: String): ViewCommand<IEventDetailView<D>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(val item: EntityDetailItem<D>): ViewCommand<IEventDetailView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(val index: Int): ViewCommand<IEventDetailView<D>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean): ViewCommand<IEventDetailView<D>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowToastCommand(val messageStringResId: Int): ViewCommand<IEventDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showToast(messageStringResId)
        }
    }

    inner class ShowToast1Command(val message: String?): ViewCommand<IEventDetailView<D>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: (() -> Unit)?): ViewCommand<IEventDetailView<D>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand: ViewCommand<IEventDetailView<D>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(val message: Int): ViewCommand<IEventDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showError(message)
        }
    }

    /**
     * This class shares the tag "showError" with ShowErrorCommand; tags matter only to tag-based
     * strategies, and both of these are Skip.
     */
    inner class ShowError1Command(val message: String?): ViewCommand<IEventDetailView<D>>("showError", SkipStrategy::class.java) {
        override fun apply(view: IEventDetailView<D>) {
            view.showError(message)
        }
    }
}
