/*
 * Records each presenter call on the poll list screen as a Moxy ViewCommand and forwards it to
 * every attached IPollListView. Every override follows the same pattern: build a command, hand it
 * to viewCommands.beforeApply so its strategy can update the replay queue, stop if no view is
 * attached, otherwise call the same method on each view, then run afterApply. Commands kept in the
 * queue are applied again to a view that attaches later, so the strategy on each command class
 * decides what a recreated screen sees.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.net.Uri
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.models.Poll
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as the presenter's view, so calls made while no real view is attached can still be stored
 * for replay.
 */
class `IPollListView$$State` : MvpViewState<IPollListView>(), IPollListView {
    /**
     * With SkipStrategy, the dialog and its two callbacks reach only views attached right now;
     * with no view the call is lost and the lambdas are not kept.
     */
    override fun showEvaluationDialog(onDismiss: () -> Unit, onVoteClicked: (Int) -> Unit) {
        val command = ShowEvaluationDialogCommand(onDismiss, onVoteClicked)
        // Runs before the hasNotView check so strategies that store the command do so even when no
        // view is attached; moving it below would drop every call made while the screen is
        // detached.
        viewCommands.beforeApply(command)
        // With no view, an AddToEnd or SingleState command stays queued and is applied on the next
        // attach, while a Skip command is simply dropped.
        if (hasNotView()) return
        // More than one view can be attached to one presenter, and each gets the same call with
        // the same argument objects.
        views.forEach {
 it.showEvaluationDialog(onDismiss, onVoteClicked) }
        // afterApply lets a strategy act once views have handled the command, such as removing a
        // command meant to run only once.
        viewCommands.afterApply(command)
    }

    override fun showReferralPopUp(onboardModel: OnboardModel) {
        val command = ShowReferralPopUpCommand(onboardModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showReferralPopUp(onboardModel) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndStrategy, and the command holds the same MutableList reference rather
     * than a copy, so changes made to that list after the call are what a later replay shows.
     */
    override fun setPolls(dataSet: MutableList<Poll>) {
        val command = SetPollsCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.setPolls(dataSet) }
        viewCommands.afterApply(command)
    }

    /**
     * Each addPolls call adds another queued command; after setPolls with 10 items and two
     * addPolls with 5 each, a reattached view receives those three calls again in their original
     * order.
     */
    override fun addPolls(otherData: MutableList<Poll>) {
        val command = AddPollsCommand(otherData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.addPolls(otherData) }
        viewCommands.afterApply(command)
    }

    /**
     * showRefreshing and stopRefreshing both append to the queue, so a reattached view replays the
     * whole start and stop sequence and ends in whichever state came last.
     */
    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showRefreshing() }
        viewCommands.afterApply(command)
    }

    override fun setFilters(filters: ArrayList<ContentFilter>?) {
        val command = SetFiltersCommand(filters)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.setFilters(filters) }
        viewCommands.afterApply(command)
    }

    /**
     * All four arguments may be null; with SkipStrategy a chooser requested while no view is
     * attached is never shown.
     */
    override fun showShareAppChooser(uri: Uri?, text: String?, link: String?, shareObject: Any?) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showShareAppChooser(uri, text, link, shareObject) }
        viewCommands.afterApply(command)
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.stopRefreshing() }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears the queue before storing this command: a queue of setPolls,
     * addPolls and showRefreshing becomes just setData, so nothing appended before it is replayed.
     */
    override fun setData(dataSet: List<Poll>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.setData(dataSet) }
        viewCommands.afterApply(command)
    }

    /**
     * Also SingleStateStrategy, so it empties the queue and leaves only itself; setData followed
     * by clearData replays only clearData.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.clearData() }
        viewCommands.afterApply(command)
    }

    /**
     * Appends after the current queue, so after setData the queue holds setData then addToData,
     * and both replay in that order.
     */
    override fun addToData(otherData: List<Poll>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.addToData(otherData) }
        viewCommands.afterApply(command)
    }

    override fun addItem(item: Poll) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.addItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * Each position is queued, so a reattached view scrolls again to every recorded position in
     * turn, after the list calls that preceded it.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.scrollToPosition(position) }
        viewCommands.afterApply(command)
    }

    override fun updateItemView(item: Poll, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.updateItemView(item, payload) }
        viewCommands.afterApply(command)
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showPopUp(text) }
        viewCommands.afterApply(command)
    }

    override fun removeItem(item: Poll) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.removeItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * The index is stored as given; on replay it applies to whatever list the earlier queued
     * commands rebuilt by that point.
     */
    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.invalidateByIndex(index) }
        viewCommands.afterApply(command)
    }

    /**
     * Every show or hide call is queued, so replay walks through all of them and the last one
     * decides whether progress is visible.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts use SkipStrategy and are not replayed, so a toast sent while the screen is detached
     * never appears.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showToast(messageStringResId) }
        viewCommands.afterApply(command)
    }

    /**
     * This overload maps to ShowToast1Command, whose "showToast" tag matches the one used for the
     * Int overload.
     */
    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The action lambda reaches only views attached right now; a reattached view does not get this
     * call again, although hideErrorActionView calls are queued.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showErrorActionView(message, action) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showErrorActionView, this call is queued, so every hide is replayed to a view that
     * attaches later.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.hideErrorActionView() }
        viewCommands.afterApply(command)
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "showError" tag with the Int overload; the numeric suffix only keeps the two
     * overloads' command classes apart.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
 it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores its call's arguments with a tag and strategy class, and apply
     * repeats that call on a given view when it is delivered or replayed.
     */
    inner class ShowEvaluationDialogCommand(val onDismiss: () -> Unit, val onVoteClicked: (Int) -> Unit) : ViewCommand<IPollListView>("showEvaluationDialog", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showEvaluationDialog(onDismiss, onVoteClicked)
    }
    inner class ShowReferralPopUpCommand(val onboardModel: OnboardModel) : ViewCommand<IPollListView>("showReferralPopUp", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showReferralPopUp(onboardModel)
    }
    /**
     * Carries the same AddToEndStrategy as the annotation on IPollListView.setPolls.
     */
    inner class SetPollsCommand(val dataSet: MutableList<Poll>) : ViewCommand<IPollListView>("setPolls", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.setPolls(dataSet)
    }
    inner class AddPollsCommand(val otherData: MutableList<Poll>) : ViewCommand<IPollListView>("addPolls", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.addPolls(otherData)
    }
    /**
     * Takes no arguments, so every queued instance replays identically.
     */
    inner class ShowRefreshingCommand : ViewCommand<IPollListView>("showRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showRefreshing()
    }
    inner class SetFiltersCommand(val filters: ArrayList<ContentFilter>?) : ViewCommand<IPollListView>("setFilters", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.setFilters(filters)
    }
    inner class ShowShareAppChooserCommand(val uri: Uri?, val text: String?, val link: String?, val shareObject: Any?) : ViewCommand<IPollListView>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showShareAppChooser(uri, text, link, shareObject)
    }
    inner class StopRefreshingCommand : ViewCommand<IPollListView>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.stopRefreshing()
    }
    /**
     * SetDataCommand and ClearDataCommand are the only SingleStateStrategy commands here, so only
     * setData and clearData reset the replay queue.
     */
    inner class SetDataCommand(val dataSet: List<Poll>) : ViewCommand<IPollListView>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: IPollListView) = view.setData(dataSet)
    }
    inner class ClearDataCommand : ViewCommand<IPollListView>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IPollListView) = view.clearData()
    }
    inner class AddToDataCommand(val otherData: List<Poll>) : ViewCommand<IPollListView>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.addToData(otherData)
    }
    /**
     * Holds the Poll reference, so replay uses that object's state at replay time.
     */
    inner class AddItemCommand(val item: Poll) : ViewCommand<IPollListView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.addItem(item)
    }
    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<IPollListView>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.scrollToPosition(position)
    }
    inner class UpdateItemViewCommand(val item: Poll, val payload: String?) : ViewCommand<IPollListView>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.updateItemView(item, payload)
    }
    inner class ShowPopUpCommand(val text: String) : ViewCommand<IPollListView>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showPopUp(text)
    }
    inner class RemoveItemCommand(val item: Poll) : ViewCommand<IPollListView>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.removeItem(item)
    }
    inner class InvalidateByIndexCommand(val index: Int) : ViewCommand<IPollListView>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.invalidateByIndex(index)
    }
    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IPollListView>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showLoadingProgress(show)
    }
    /**
     * ShowToastCommand and ShowToast1Command share tag and strategy and differ only in argument
     * type.
     */
    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<IPollListView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showToast(messageStringResId)
    }
    inner class ShowToast1Command(val message: String?) : ViewCommand<IPollListView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showToast(message)
    }
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) : ViewCommand<IPollListView>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showErrorActionView(message, action)
    }
    /**
     * Queued with AddToEndStrategy, while its show counterpart uses SkipStrategy.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IPollListView>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IPollListView) = view.hideErrorActionView()
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<IPollListView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showError(message)
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<IPollListView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IPollListView) = view.showError(message)
    }
}
