/*
 * Buffers every IFeedAllList call between a presenter and its attached views. Each override wraps
 * its arguments in a command and lets viewCommands apply that command's Moxy strategy to the
 * replay queue. If any view is attached, the override then calls the same method on each view and
 * lets the strategy finish. Queued commands are replayed through apply when a view attaches, so
 * the strategy decides what a recreated screen receives: Skip commands are not kept, AddToEnd ones
 * pile up, AddToEndSingle keeps the latest of its kind and SingleState empties the queue first.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.net.Uri

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.models.FeedItem
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IFeedAllList itself, so a presenter calls it in place of a real view; MvpViewState
 * supplies viewCommands, views and hasNotView.
 */
class `IFeedAllList$$State` : MvpViewState<IFeedAllList>(), IFeedAllList {

    override fun showShareAppChooser(
        uri: Uri?,
        text: String,
        link: String,
        shareType: String,
        shareFrom: String?,
        shareObject: Any?
    ) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareType, shareFrom, shareObject)
        // beforeApply runs before the view check, so the queue is updated even when nothing is
        // attached; under SkipStrategy nothing is stored, so a share request made with no view is
        // lost.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and afterApply is not called; only what the
        // strategy placed in the queue waits for the next view.
        if (hasNotView()) return
        // Every attached view gets the call directly; the command object itself is not used for
        // this first delivery.
        views.forEach { it.showShareAppChooser(uri, text, link, shareType, shareFrom, shareObject) }
        // afterApply lets the strategy adjust the queue now that the command has reached the
        // views.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so apply can repeat the call later; the first constructor argument is
     * the command's tag.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri?,
                                           val text: String,
                                           val link: String,
                                           val shareType: String,
                                           val shareFrom: String?,
                                           val shareObject: Any?) :
        ViewCommand<IFeedAllList>(
            "showShareAppChooser",
            SkipStrategy::class.java
        ) {
        /**
         * Runs when the queue replays this command onto a view, repeating the call with the stored
         * arguments.
         */
        override fun apply(view: IFeedAllList) {
            view.showShareAppChooser(uri, text, link, shareType, shareFrom, shareObject)
        }
    }

    override fun showCityToolbar(cityName: String) {
        val command = ShowCityToolbarCommand(cityName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCityToolbar(cityName) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued ShowCityToolbarCommand before appending
     * this one, so after showCityToolbar("A") then showCityToolbar("B") a reattached view receives
     * only "B".
     */
    inner class ShowCityToolbarCommand(val cityName: String) :
        ViewCommand<IFeedAllList>(
            "showCityToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showCityToolbar(cityName)
        }
    }

    override fun showEvaluationDialog(
        onDismiss: () -> Unit,
        onVoteClicked: (Int) -> Unit
    ) {
        // The two callbacks are captured in the command; under SkipStrategy a dialog asked for
        // while no view is attached never appears, and neither callback runs.
        val command = ShowEvaluationDialogCommand(onDismiss, onVoteClicked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEvaluationDialog(onDismiss, onVoteClicked) }
        viewCommands.afterApply(command)
    }

    inner class ShowEvaluationDialogCommand(
        val onDismiss: () -> Unit,
        val onVoteClicked: (Int) -> Unit
    ) : ViewCommand<IFeedAllList>(
        "showEvaluationDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IFeedAllList) {
            view.showEvaluationDialog(onDismiss, onVoteClicked)
        }
    }

    override fun showOnboardingPopUp(onboardingModel: OnboardingModel) {
        // Skip command: the onboarding pop-up is shown only to views attached right now and is not
        // shown again after recreation.
        val command = ShowOnboardingPopUpCommand(onboardingModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnboardingPopUp(onboardingModel) }
        viewCommands.afterApply(command)
    }

    inner class ShowOnboardingPopUpCommand(val onboardingModel: OnboardingModel) :
        ViewCommand<IFeedAllList>(
            "showOnboardingPopUp",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showOnboardingPopUp(onboardingModel)
        }
    }

    override fun showOnboardDialog(onboardModel: OnboardModel) {
        // Same Skip handling as the pop-up above, so a recreated screen does not reopen this
        // dialog.
        val command = ShowOnboardDialogCommand(onboardModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnboardDialog(onboardModel) }
        viewCommands.afterApply(command)
    }

    inner class ShowOnboardDialogCommand(val onboardModel: OnboardModel) :
        ViewCommand<IFeedAllList>(
            "showOnboardDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showOnboardDialog(onboardModel)
        }
    }

    override fun showRefClipboardPopup(referrerLink: String) {
        // The referrer link reaches only currently attached views; it is not kept for later ones.
        val command = ShowRefClipboardPopupCommand(referrerLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRefClipboardPopup(referrerLink) }
        viewCommands.afterApply(command)
    }

    inner class ShowRefClipboardPopupCommand(val referrerLink: String) :
        ViewCommand<IFeedAllList>(
            "showRefClipboardPopup",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showRefClipboardPopup(referrerLink)
        }
    }

    override fun showFirstFavoriteDialog() {
        val command = ShowFirstFavoriteDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFirstFavoriteDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so the command carries no fields and apply just repeats the call.
     */
    inner class ShowFirstFavoriteDialogCommand :
        ViewCommand<IFeedAllList>(
            "showFirstFavoriteDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showFirstFavoriteDialog()
        }
    }

    /**
     * stopRefreshing and the overrides after it come from the list contract inherited through
     * IStopPullRefresh, not from methods declared in IFeedAllList.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopRefreshing() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so each stopRefreshing issued is replayed in order
     * after the commands queued before it.
     */
    inner class StopRefreshingCommand :
        ViewCommand<IFeedAllList>(
            "stopRefreshing",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.stopRefreshing()
        }
    }

    /**
     * setData empties the queue before it is stored, which bounds the replay history of the list
     * to what happened since the last full load.
     */
    override fun setData(dataSet: List<FeedItem>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setData(dataSet) }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears the queue and keeps only this command: a queue of [addItem(x),
     * scrollToPosition(3), stopRefreshing] becomes [setData(L)], and a later addItem(y) is
     * appended after it.
     */
    inner class SetDataCommand(val dataSet: List<FeedItem>) :
        ViewCommand<IFeedAllList>(
            "setData",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.setData(dataSet)
        }
    }

    /**
     * Also empties the queue, so any setData or addToData queued earlier is discarded and a
     * reattached view starts from an empty list.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearData() }
        viewCommands.afterApply(command)
    }

    /**
     * Same SingleStateStrategy as SetDataCommand, so whichever of setData or clearData came last
     * heads the replay queue.
     */
    inner class ClearDataCommand :
        ViewCommand<IFeedAllList>(
            "clearData",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.clearData()
        }
    }

    override fun addToData(otherData: List<FeedItem>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.addToData(otherData) }
        viewCommands.afterApply(command)
    }

    /**
     * Each page is appended and kept, so after setData(A), addToData(B) and addToData(C) a
     * reattached view rebuilds A, then B, then C; the queue grows until the next setData or
     * clearData.
     */
    inner class AddToDataCommand(val otherData: List<FeedItem>) :
        ViewCommand<IFeedAllList>(
            "addToData",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.addToData(otherData)
        }
    }

    override fun addItem(item: FeedItem) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.addItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * Single items are appended to the queue in call order, interleaved with pages and other
     * AddToEnd commands.
     */
    inner class AddItemCommand(val item: FeedItem) :
        ViewCommand<IFeedAllList>(
            "addItem",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.addItem(item)
        }
    }

    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.scrollToPosition(position) }
        viewCommands.afterApply(command)
    }

    /**
     * Every position is kept and replayed in order, so the view ends at the last one requested.
     */
    inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<IFeedAllList>(
            "scrollToPosition",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.scrollToPosition(position)
        }
    }

    /**
     * payload is nullable and passed through unchanged to each view and to the stored command.
     */
    override fun updateItemView(item: FeedItem, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateItemView(item, payload) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndStrategy, so the update is replayed after the setData or addToData that
     * brought the item in.
     */
    inner class UpdateItemViewCommand(val item: FeedItem, val payload: String?) :
        ViewCommand<IFeedAllList>(
            "updateItemView",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.updateItemView(item, payload)
        }
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPopUp(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the toast and error commands, pop-up text uses AddToEndStrategy and is shown again
     * each time a view reattaches.
     */
    inner class ShowPopUpCommand(val text: String) :
        ViewCommand<IFeedAllList>(
            "showPopUp",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showPopUp(text)
        }
    }

    override fun removeItem(item: FeedItem) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.removeItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed in order, so a removal queued after addItem(x) takes x out again when the queue is
     * rebuilt on a new view.
     */
    inner class RemoveItemCommand(val item: FeedItem) :
        ViewCommand<IFeedAllList>(
            "removeItem",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.removeItem(item)
        }
    }

    /**
     * The index is stored as a plain number, so on replay it refers to whichever item sits at that
     * position after the earlier queued commands.
     */
    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.invalidateByIndex(index) }
        viewCommands.afterApply(command)
    }

    inner class InvalidateByIndexCommand(val index: Int) :
        ViewCommand<IFeedAllList>(
            "invalidateByIndex",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.invalidateByIndex(index)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Each call is kept: after showLoadingProgress(true) then showLoadingProgress(false) a
     * reattached view receives both and ends with the progress hidden.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IFeedAllList>(
            "showLoadingProgress",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showLoadingProgress(show)
        }
    }

    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(messageStringResId) }
        viewCommands.afterApply(command)
    }

    /**
     * The argument is an Android string resource id; SkipStrategy means the toast is not repeated
     * on reattach.
     */
    inner class ShowToastCommand(val messageStringResId: Int) :
        ViewCommand<IFeedAllList>(
            "showToast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showToast(messageStringResId)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix keeps this overload's command class apart from ShowToastCommand; both use the
     * tag "showToast" and SkipStrategy.
     */
    inner class ShowToast1Command(val message: String?) :
        ViewCommand<IFeedAllList>(
            "showToast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showToast(message)
        }
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {
        // The action lambda goes only to attached views; under SkipStrategy the error view is not
        // restored on a recreated screen.
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorActionView(message, action) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<IFeedAllList>(
            "showErrorActionView",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showErrorActionView(message, action)
        }
    }

    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideErrorActionView() }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, so a hide is queued and replayed, unlike showErrorActionView.
     */
    inner class HideErrorActionViewCommand :
        ViewCommand<IFeedAllList>(
            "hideErrorActionView",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.hideErrorActionView()
        }
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Here message is an Int handed to the view as is; the String overload below has its own
     * command class.
     */
    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<IFeedAllList>(
            "showError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showError" with ShowErrorCommand; the 1 suffix only separates the class
     * names of the two overloads.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<IFeedAllList>(
            "showError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IFeedAllList) {
            view.showError(message)
        }
    }
}
