/*
 * Records each view call as a command before passing it to every attached view, so a view that
 * attaches later, for instance after recreation, receives the recorded commands again. Each method
 * builds a command, registers it through viewCommands.beforeApply, returns early if no view is
 * attached, and otherwise calls all views and then afterApply. The inner command classes hold the
 * arguments needed to repeat the call later.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `IUnpaymentDetailView$$State`: MvpViewState<IUnpaymentDetailView>(), IUnpaymentDetailView {

    override fun wait(show: Boolean) {
        val command = WaitCommand(show)
        // Registration happens before the attachment check, so a call made while no view is
        // attached is not lost but waits in the queue. Under AddToEndSingleStrategy a new wait
        // command replaces the earlier one.
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.wait(show) }

        viewCommands.afterApply(command)
    }

    /**
     * This is the replay unit applied to a newly attached view. The name "wait" identifies the
     * command to the strategy, so repeated wait calls collapse into one.
     */
    inner class WaitCommand(val show: Boolean): ViewCommand<IUnpaymentDetailView>("wait", AddToEndSingleStrategy::class.java){
        override fun apply(view: IUnpaymentDetailView) {
            view.wait(show)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<IUnpaymentDetailView>("showError", AddToEndSingleStrategy::class.java){
        override fun apply(view: IUnpaymentDetailView) {
            view.showError(message)
        }
    }

    override fun setServices(counters: List<JkhDetailItem>) {
        val command = SetServicesCommand(counters)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach { it.setServices(counters) }

        viewCommands.afterApply(command)
    }

    inner class SetServicesCommand(val counters: List<JkhDetailItem>): ViewCommand<IUnpaymentDetailView>("setServices", AddToEndSingleStrategy::class.java){
        override fun apply(view: IUnpaymentDetailView) {
            view.setServices(counters)
        }
    }
}
