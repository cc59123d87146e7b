/*
 * Moxy view state for the work list: each view method builds a command object, lets the command
 * queue record it by the command's strategy, then forwards the call straight to every attached
 * view. With no view attached the call stops after recording, so stored commands are replayed when
 * a view attaches and unstored ones are lost. The strategy of each command decides what a newly
 * attached view sees: list contents, scrolling and progress are replayed, while toasts and errors
 * are not. Each nested command class only captures the arguments and calls the same view method
 * again in apply.
 */
package info.raldevex.ko.presentation.works.list

import android.net.Uri
import info.raldevex.ko.data.model.rest.work.Work
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state class by this exact name
class `IWorkListView$$State` : MvpViewState<IWorkListView>(), IWorkListView {
    /**
     * Captures the share arguments for replay; OneExecutionStateStrategy overrides the interface's
     * AddToEnd default, so the chooser stays queued while no view is attached but is dropped once
     * delivered and does not reopen on later reattachment.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri?,
        val text: String?,
        val link: String?,
        val shareObject: Work


    ) :
        ViewCommand<IWorkListView>(
            "showShareAppChooser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IWorkListView) {
            view.showShareAppChooser(uri, text, link,shareObject)
        }
    }

    /**
     * Order matters: beforeApply runs before the no-view check so the command is queued even with
     * no view, and afterApply runs after delivery so the one-execution strategy can remove it; the
     * loop calls the view directly rather than through command.apply.
     */
    override fun showShareAppChooser(uri: Uri?, text: String?, link: String?,shareObject: Work) {
        val command = ShowShareAppChooserCommand(uri, text, link,shareObject)
        viewCommands.beforeApply(command)

        // Returns right after recording: with no view the queued command waits for attachment, and
        // afterApply is not called yet.
        if (hasNotView()) return

        for (view in views) {
            view.showShareAppChooser(uri, text, link,shareObject)
        }

        viewCommands.afterApply(command)
    }

    inner class StopRefreshingCommand :
        ViewCommand<IWorkListView>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: IWorkListView) {
            view.stopRefreshing()
        }
    }

    /**
     * Queued with AddToEnd, so a view that attaches later also gets stopRefreshing, replayed in
     * order after the earlier list commands.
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
     * SingleStateStrategy clears the queue before adding this command, so a later view starts from
     * this list instead of replaying the earlier history.
     */
    inner class SetDataCommand(val dataSet: List<Work>) : ViewCommand<IWorkListView>(
        "setData", SingleStateStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.setData(dataSet)
        }
    }

    override fun setData(dataSet: List<Work>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setData(dataSet)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also single-state: after setData(A), addItem(x), clearData(), the queue holds only
     * clearData, so a reattached view starts empty.
     */
    inner class ClearDataCommand : ViewCommand<IWorkListView>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: IWorkListView) {
            view.clearData()
        }
    }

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
     * AddToEnd keeps each appended page, so setData(A) then addToData(B) replays as A and then B,
     * rebuilding the full list on a new view.
     */
    inner class AddToDataCommand(
        val otherData: List<Work>
    ) : ViewCommand<IWorkListView>(
        "addToData", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.addToData(otherData)
        }
    }

    override fun addToData(otherData: List<Work>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addToData(otherData)
        }

        viewCommands.afterApply(command)
    }

    inner class AddItemCommand(
        val item: Work
    ) : ViewCommand<IWorkListView>(
        "addItem", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.addItem(item)
        }
    }

    /**
     * Single items are also queued with AddToEnd, so they replay after the latest setData on
     * reattach.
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
     * Scroll commands pile up as well; every queued position is replayed in order, leaving a
     * reattached view at the last one.
     */
    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<IWorkListView>(
        "scrollToPosition", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.scrollToPosition(position)
        }
    }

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
     * The payload is passed through unchanged and may be null.
     */
    inner class UpdateItemViewCommand(val item: Work, val payload: String?) : ViewCommand<IWorkListView>(
        "updateItemView", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.updateItemView(item, payload)
        }
    }

    override fun updateItemView(item: Work, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateItemView(item, payload)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPopUpCommand(val text: String) : ViewCommand<IWorkListView>(
        "showPopUp", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showPopUp(text)
        }
    }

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
     * Removals are replayed on reattach too, in queue order with the additions.
     */
    inner class RemoveItemCommand(val item: Work) : ViewCommand<IWorkListView>(
        "removeItem", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.removeItem(item)
        }
    }

    override fun removeItem(item: Work) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.removeItem(item)
        }

        viewCommands.afterApply(command)
    }

    inner class InvalidateByIndexCommand(val index: Int) : ViewCommand<IWorkListView>(
        "invalidateByIndex", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.invalidateByIndex(index)
        }
    }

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
     * Each toggle is stored; replaying true then false leaves the progress hidden, so the last
     * call decides the state on reattach.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IWorkListView>(
        "showLoadingProgress", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showLoadingProgress(show)
        }
    }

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
     * SkipStrategy means toasts are never stored: a call made while no view is attached is lost
     * and is not shown later.
     */
    inner class ShowToastCommand(
        val messageStringResId: Int
    ) : ViewCommand<IWorkListView>(
        "showToast", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showToast(messageStringResId)
        }
    }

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
     * Second showToast overload; it shares the showToast tag with the resource-id command and
     * differs only in its class and argument type.
     */
    inner class ShowToast1Command(
        val message: String?
    ) : ViewCommand<IWorkListView>(
        "showToast", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showToast(message)
        }
    }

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
     * With SkipStrategy the message and action lambda are not kept, so a view that attaches later
     * does not get the error action view back.
     */
    inner class ShowErrorActionViewCommand(
        val message: String?,
        val action: () -> Unit
    ) : ViewCommand<IWorkListView>(
        "showErrorActionView", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showErrorActionView(message, action)
        }
    }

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
     * Unlike the show call, hiding is queued with AddToEnd and replayed to views that attach
     * later.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IWorkListView>(
        "hideErrorActionView", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.hideErrorActionView()
        }
    }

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
     * Here message is a string resource id, matching the Int overload of showError; like the
     * toasts, it is skipped when no view is attached.
     */
    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IWorkListView>(
        "showError", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showError(message)
        }
    }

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
     * String overload of showError, sharing the showError tag with the resource-id variant.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IWorkListView>(
        "showError", SkipStrategy::class.java
    ) {
        override fun apply(view: IWorkListView) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }
}
