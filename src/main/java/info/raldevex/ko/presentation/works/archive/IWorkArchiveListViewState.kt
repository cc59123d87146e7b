/*
 * Buffers calls made on IWorkArchiveListView so a presenter can make them whether or not a view is
 * attached. Each method wraps its arguments in a command and lets viewCommands store or drop that
 * command according to its strategy. It then forwards the call to every attached view and runs
 * afterApply. Commands left in the queue are replayed through their apply methods when a view
 * attaches later, so list contents survive a view being recreated. Strategies are fixed per
 * command class below: SingleState for setData and clearData, Skip for toasts, errors, the error
 * view and the share chooser, and AddToEnd for the rest.
 */
package info.raldevex.ko.presentation.works.archive

import android.net.Uri
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IWorkArchiveListView$$State` : MvpViewState<IWorkArchiveListView>(), IWorkArchiveListView {
    /**
     * beforeApply runs before the hasNotView check so the command is queued even with no view
     * attached. With SingleStateStrategy it replaces the whole queue: for example, [AddToData,
     * ShowLoadingProgress] becomes [SetData], so a later view receives only the latest full list.
     */
    override fun setData(dataSet: List<Work>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        // With no attached view the call stops here and afterApply is not run; the command
        // survives only if its strategy kept it in the queue.
        if (hasNotView()) return

        // views holds every attached view, and each receives the same list reference.
        for (view in views) {
            view.setData(dataSet)
        }

        // afterApply gives the strategy its after-delivery step; for the AddToEnd, SingleState and
        // Skip strategies used here it changes nothing.
        viewCommands.afterApply(command)
    }

    /**
     * Also SingleState, so the queue collapses to this command alone and a later view starts from
     * an empty list, dropping any earlier SetData or AddToData.
     */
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
     * AddToEnd appends, so each page stays queued behind the SetData it extends. For example,
     * SetData with 20 items followed by AddToData with 20 rebuilds 40 rows on replay.
     */
    override fun addToData(otherData: List<Work>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.addToData(otherData)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call grows the queue until the next setData or clearData resets it, because only those
     * two commands clear it.
     */
    override fun addItem(item: Work) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.addItem(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A recreated view replays the scroll after the data commands that came before it; the
     * position is passed through without any range check.
     */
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
     * payload may be null and is forwarded unchanged.
     */
    override fun updateItemView(item: Work, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateItemView(item, payload)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the toasts, pop-ups use AddToEnd, so a pop-up sent earlier appears again on each view
     * that attaches later.
     */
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
     * Queued with AddToEnd, so replay removes the item again after re-adding the data that held
     * it.
     */
    override fun removeItem(item: Work) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.removeItem(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The index refers to the list as it stands at replay time, after the queued data commands
     * before it have run.
     */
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
     * Queued, so a new view replays the stop and does not keep showing a refresh spinner.
     */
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
     * Both true and false calls are queued, so a replay runs them in order and ends on the last
     * value sent.
     */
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
     * Skip keeps nothing, so a toast sent while no view is attached is lost.
     */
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
     * ShowToast1Command shares the tag "showToast" with ShowToastCommand; because SkipStrategy
     * stores neither, the shared tag has no effect here.
     */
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
     * Skip: the error view with its retry action reaches only views attached right now, while the
     * matching hide is queued with AddToEnd.
     */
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
     * Queued even though the show is not, so each view that attaches later replays this hide.
     */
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
     * Skip, so an error with no attached view is dropped rather than shown later.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same behavior as the resource-id overload, and it shares the "showError" tag with it.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd, so every archive list passed here is replayed to a new view in order, with the
     * newest applied last.
     */
    override fun lastWorkArchiveList(workArchiveList: WorkArchiveList) {
        val command = LastWorkArchiveListCommand(workArchiveList)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) {
            view.lastWorkArchiveList(workArchiveList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each value sent is queued, and replay ends on the last one, as with showLoadingProgress.
     */
    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) {
            view.showEmptyView(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * uri may be null; all four values go to every attached view unchanged.
     */
    override fun showShareAppChooser(uri: Uri?, text: String, link: String, shareObject: Any) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: only views attached right now open the chooser. Nothing is stored for replay.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri?,
        val text: String,
        val link: String,
        val shareObject: Any
    ) : ViewCommand<IWorkArchiveListView>(
        "showShareAppChooser", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }

    }


    /**
     * apply is what replay calls on a view that attaches after this command was queued.
     */
    inner class LastWorkArchiveListCommand(val workArchiveList: WorkArchiveList) :
        ViewCommand<IWorkArchiveListView>(
            "lastWorkArchiveList", AddToEndStrategy::class.java
        ) {
        override fun apply(view: IWorkArchiveListView) {
            view.lastWorkArchiveList(workArchiveList)
        }
    }

    inner class ShowEmptyViewCommand(val show: Boolean) : ViewCommand<IWorkArchiveListView>(
        "showEmptyView", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showEmptyView(show)
        }

    }

    inner class StopRefreshingCommand : ViewCommand<IWorkArchiveListView>(
        "stopRefreshing", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.stopRefreshing()
        }
    }

    /**
     * The tag names the view method; SingleStateStrategy clears the whole queue regardless of
     * tags.
     */
    inner class SetDataCommand(val dataSet: List<Work>) : ViewCommand<IWorkArchiveListView>(
        "setData", SingleStateStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.setData(dataSet)
        }
    }

    /**
     * Holds no data, so replay only empties the view's list.
     */
    inner class ClearDataCommand : ViewCommand<IWorkArchiveListView>(
        "clearData", SingleStateStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.clearData()
        }
    }

    /**
     * Keeps the list reference it was given, so replay delivers whatever that list holds at replay
     * time.
     */
    inner class AddToDataCommand(val otherData: List<Work>) : ViewCommand<IWorkArchiveListView>(
        "addToData", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.addToData(otherData)
        }
    }

    inner class AddItemCommand(val item: Work) : ViewCommand<IWorkArchiveListView>(
        "addItem", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.addItem(item)
        }
    }

    /**
     * Replayed after every queued command that preceded it, so the data is in place before the
     * scroll.
     */
    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<IWorkArchiveListView>(
        "scrollToPosition", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.scrollToPosition(position)
        }
    }

    inner class UpdateItemViewCommand(val item: Work, val payload: String?) :
        ViewCommand<IWorkArchiveListView>(
            "updateItemView", AddToEndStrategy::class.java
        ) {
        override fun apply(view: IWorkArchiveListView) {
            view.updateItemView(item, payload)
        }
    }

    /**
     * Stays queued until a setData or clearData resets the queue, so the same text can pop up on
     * several reattachments.
     */
    inner class ShowPopUpCommand(val text: String) : ViewCommand<IWorkArchiveListView>(
        "showPopUp", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showPopUp(text)
        }
    }

    inner class RemoveItemCommand(val item: Work) : ViewCommand<IWorkArchiveListView>(
        "removeItem", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.removeItem(item)
        }
    }

    inner class InvalidateByIndexCommand(val index: Int) : ViewCommand<IWorkArchiveListView>(
        "invalidateByIndex", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.invalidateByIndex(index)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IWorkArchiveListView>(
        "showLoadingProgress", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Never queued, so apply runs only for the views attached when showToast is called.
     */
    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<IWorkArchiveListView>(
        "showToast", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * The message may be null and is passed through unchanged.
     */
    inner class ShowToast1Command(val message: String?) : ViewCommand<IWorkArchiveListView>(
        "showToast", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showToast(message)
        }
    }

    /**
     * The action lambda is held only for delivery to attached views, because Skip stores nothing.
     */
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<IWorkArchiveListView>(
            "showErrorActionView", SkipStrategy::class.java
        ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showErrorActionView(message, action)
        }
    }

    /**
     * Carries no arguments, so a replay of several queued hides just hides the error view again
     * each time.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IWorkArchiveListView>(
        "hideErrorActionView", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.hideErrorActionView()
        }
    }

    /**
     * Resource-id variant; Skip means it is never replayed.
     */
    inner class ShowErrorCommand(val message: Int) : ViewCommand<IWorkArchiveListView>(
        "showError", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showError(message)
        }
    }

    /**
     * String variant; it is also never replayed, and the message may be null.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<IWorkArchiveListView>(
        "showError", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkArchiveListView) {
            view.showError(message)
        }
    }
}
