/*
 * Sits between EdsNumbersPresenter and the attached views. Each view method wraps its arguments in
 * a ViewCommand and hands it to the command queue, then calls every attached view, then notifies
 * the queue. The command's strategy decides what the queue keeps. AddToEndStrategy appends the
 * command, so it is replayed in order to a view that attaches later. SkipStrategy keeps nothing,
 * so a toast or error sent while no view is attached is lost. The inner command classes hold the
 * arguments needed to replay each call.
 */
package info.raldevex.ko.presentation.eds_numbers

import info.raldevex.ko.data.model.rest.eds.EmergencyService

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IEdsNumbersView$$State` : MvpViewState<IEdsNumbersView>(), IEdsNumbersView {

    /**
     * beforeApply runs even when no view is attached, so the command is queued first. hasNotView
     * then stops the forwarding, and afterApply is reached only when views exist. Every method
     * below uses the same order.
     */
    override fun wait(state: Boolean) {
        val viewCommand = WaitCommand(state)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.wait(state) }
        viewCommands.afterApply(viewCommand)
    }

    override fun initEmergencyServices(dataSet: List<EmergencyService>) {
        val viewCommand = InitEmergencyServicesCommand(dataSet)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.initEmergencyServices(dataSet) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * showLoadingProgress is queued under AddToEndStrategy, like wait, though this screen's
     * presenter signals loading with wait.
     */
    override fun showLoadingProgress(show: Boolean) {
        val viewCommand = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showToast(messageStringResId: Int) {
        val viewCommand = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showToast(messageStringResId) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showToast(message: String?) {
        // This showToast overload has its own command class but the same command name, showToast,
        // as the resource-id overload.
        val viewCommand = ShowToast1Command(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val viewCommand = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(viewCommand)
        // The command holds the action lambda. Under SkipStrategy it is not kept for views that
        // attach later.
        if (hasNotView()) return
        views.forEach { it.showErrorActionView(message, action) }
        viewCommands.afterApply(viewCommand)
    }

    override fun hideErrorActionView() {
        val viewCommand = HideErrorActionViewCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.hideErrorActionView() }
        viewCommands.afterApply(viewCommand)
    }

    override fun showError(message: Int) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showError(message: String?) {
        val viewCommand = ShowError1Command(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Example: two loads queue wait(true), initEmergencyServices(A), wait(false), wait(true),
     * initEmergencyServices(B), wait(false). A view that attaches later replays all six and ends
     * with list B shown and the indicator off.
     */
    inner class WaitCommand(
            val state: Boolean
    ) : ViewCommand<IEdsNumbersView>("wait", AddToEndStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.wait(state)
        }
    }

    inner class InitEmergencyServicesCommand(
            val dataSet: List<EmergencyService>
    ) : ViewCommand<IEdsNumbersView>("initEmergencyServices", AddToEndStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.initEmergencyServices(dataSet)
        }
    }

    inner class ShowLoadingProgressCommand(
            val show: Boolean
    ) : ViewCommand<IEdsNumbersView>("showLoadingProgress", AddToEndStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowToastCommand(
            val messageStringResId: Int
    ) : ViewCommand<IEdsNumbersView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.showToast(messageStringResId)
        }
    }

    inner class ShowToast1Command(
            val message: String?
    ) : ViewCommand<IEdsNumbersView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(
            val message: String?,
            val action: () -> Unit
    ) : ViewCommand<IEdsNumbersView>("showErrorActionView", SkipStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.showErrorActionView(message,action)
        }
    }

    /**
     * Hiding uses AddToEndStrategy, while showing uses SkipStrategy, so a hide is replayed to a
     * view that attaches later.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IEdsNumbersView>("hideErrorActionView", AddToEndStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(
            val message: Int
    ) : ViewCommand<IEdsNumbersView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
            val message: String?
    ) : ViewCommand<IEdsNumbersView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IEdsNumbersView) {
            view.showError(message)
        }
    }
}
