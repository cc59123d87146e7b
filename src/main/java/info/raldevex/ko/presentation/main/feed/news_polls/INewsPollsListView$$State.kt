/*
 * Keeps a queue of pending view commands for the news and polls list screen and fans each call out
 * to every attached view. Each interface method wraps its arguments in an inner command object and
 * hands it to viewCommands.beforeApply, so the Moxy strategy can store or drop it. It returns
 * early if no view is attached; otherwise it calls the same method on each view in views and then
 * runs afterApply. When a view attaches later, Moxy replays the stored commands through their
 * apply method, so the queue decides what state a returning view sees.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import android.net.Uri
import info.raldevex.ko.data.model.database.ContentFilter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * T is the list item type, bounded to Any so items are non-null; the same T flows into the
 * setData, addToData, addItem, updateItemView and removeItem commands.
 */
open class `INewsPollsListView$$State`<T : Any> : MvpViewState<INewsPollsListView<T>>(),
    INewsPollsListView<T> {
    /**
     * AddToEndStrategy appends every showRefreshing call to the queue, so a view attaching later
     * replays it, followed by any stopRefreshing queued after it.
     */
    inner class ShowRefreshingCommand :
        ViewCommand<INewsPollsListView<T>>("showRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.showRefreshing()
        }
    }

    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        // beforeApply runs before the view check, so the command is stored even when no view is
        // attached; this is how a detached screen catches up later.
        viewCommands.beforeApply(command)
        // With no attached view, afterApply is skipped; the command still sits in the queue from
        // beforeApply and reaches the view through apply once it attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRefreshing()
        }
        // afterApply lets the strategy act after the views have run; for the strategies used here
        // it leaves the queue as beforeApply set it.
        viewCommands.afterApply(command)
    }

    /**
     * The filters list is held by reference inside the command, so a replay passes the same list
     * object; null is passed through unchanged.
     */
    inner class SetFiltersCommand(val filters: ArrayList<ContentFilter>?) :
        ViewCommand<INewsPollsListView<T>>("setFilters", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.setFilters(filters)
        }
    }

    override fun setFilters(filters: ArrayList<ContentFilter>?) {
        val command = SetFiltersCommand(filters)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFilters(filters)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command: if the share chooser is requested while no view is
     * attached, the request is lost rather than replayed.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri?, val text: String?, val link: String?, val shareObject: Any?) :
        ViewCommand<INewsPollsListView<T>>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    override fun showShareAppChooser(uri: Uri?, text: String?, link: String?, shareObject: Any?) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
        viewCommands.afterApply(command)
    }

    inner class StopRefreshingCommand :
        ViewCommand<INewsPollsListView<T>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
     * SingleStateStrategy clears the whole queue before storing this command. Example:
     * showRefreshing, setFilters and addItem are queued, then setData(list) is called; the queue
     * now holds only setData, so a view attaching later rebuilds from that list alone.
     */
    inner class SetDataCommand(val dataSet: List<T>) :
        ViewCommand<INewsPollsListView<T>>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.setData(dataSet)
        }
    }

    override fun setData(dataSet: List<T>) {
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
     * Also SingleStateStrategy: clearing the data wipes every earlier queued command, including
     * filters and refresh state, so clearData is the first command a later view receives.
     */
    inner class ClearDataCommand :
        ViewCommand<INewsPollsListView<T>>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
     * Appended after any queued SetDataCommand, so replay order rebuilds the list: setData(a, b)
     * followed by addToData(c) gives a reattached view the items a, b, c.
     */
    inner class AddToDataCommand(val otherData: List<T>) :
        ViewCommand<INewsPollsListView<T>>("addToData", AddToEndStrategy::class.java) {

        override fun apply(view: INewsPollsListView<T>) {
            view.addToData(otherData)
        }
    }

    override fun addToData(otherData: List<T>) {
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

    inner class AddItemCommand(val item: T) :
        ViewCommand<INewsPollsListView<T>>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.addItem(item)
        }
    }

    override fun addItem(item: T) {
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
     * The position is replayed as given, against whatever list the earlier queued commands have
     * rebuilt by then.
     */
    inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<INewsPollsListView<T>>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
     * payload is passed through untouched and may be null.
     */
    inner class UpdateItemViewCommand(val item: T, val payload: String?) :
        ViewCommand<INewsPollsListView<T>>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.updateItemView(item, payload)
        }
    }

    override fun updateItemView(item: T, payload: String?) {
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

    inner class ShowPopUpCommand(val text: String) :
        ViewCommand<INewsPollsListView<T>>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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

    /**
     * Queued like addItem, so replay applies adds and removes in the order they were called.
     */
    inner class RemoveItemCommand(val item: T) :
        ViewCommand<INewsPollsListView<T>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
            view.removeItem(item)
        }
    }

    override fun removeItem(item: T) {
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
     * The index is stored as a plain number and is not adjusted for items added or removed by
     * later queued commands.
     */
    inner class InvalidateByIndexCommand(val index: Int) :
        ViewCommand<INewsPollsListView<T>>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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

    /**
     * Each call, true or false, is queued, so replay runs them in order and the last one decides
     * whether the progress shows.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<INewsPollsListView<T>>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
     * Toasts and errors use SkipStrategy, so they reach only views attached at call time and are
     * never repeated on reattach.
     */
    inner class ShowToastCommand(val messageStringResId: Int) :
        ViewCommand<INewsPollsListView<T>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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

    inner class ShowToast1Command(val message: String?) :
        ViewCommand<INewsPollsListView<T>>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
     * The action lambda is held only by this command object; because SkipStrategy does not store
     * it, the queue does not keep the lambda after the call.
     */
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<INewsPollsListView<T>>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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

    /**
     * Unlike showErrorActionView, hiding is queued with AddToEndStrategy, so a view attaching
     * later still receives the hide even though it never saw the error.
     */
    inner class HideErrorActionViewCommand :
        ViewCommand<INewsPollsListView<T>>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
     * The Int overload and the String? overload below are separate commands sharing one tag, and
     * both are dropped when no view is attached.
     */
    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<INewsPollsListView<T>>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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

    inner class ShowError1Command(val message: String?) :
        ViewCommand<INewsPollsListView<T>>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsPollsListView<T>) {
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
