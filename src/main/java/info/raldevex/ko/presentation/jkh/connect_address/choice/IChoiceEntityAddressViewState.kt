/*
 * Sits between the presenter and its views. Each view method wraps its arguments in a command,
 * records it in viewCommands, and forwards the call to every attached view. The record is kept
 * even when no view is attached, so a view that attaches later gets the queued commands replayed
 * through each command's apply. All three commands use AddToEndStrategy, so the queue only grows:
 * an earlier toast or spinner change is replayed again on every reattach.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IChoiceEntityAddressView$$State` : MvpViewState<IChoiceEntityAddressView>(), IChoiceEntityAddressView {

    override fun wait(state: Boolean) {
        var currentState = state
        val command: ViewCommand<IChoiceEntityAddressView> = WaitCommand(currentState)
        // beforeApply runs before the early return, so a call made while no view is attached waits
        // for the next view instead of being lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: IChoiceEntityAddressView in views) {
            view.wait(currentState)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the spinner flag so the same call can be repeated on a view that attaches later.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IChoiceEntityAddressView>(
        "wait",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IChoiceEntityAddressView) {
            view.wait(state)
        }
    }

    override fun toast(message: String) {
        var currentMessage = message
        val command: ViewCommand<IChoiceEntityAddressView> = ToastCommand(currentMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: IChoiceEntityAddressView in views) {
            view.toast(currentMessage)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) : ViewCommand<IChoiceEntityAddressView>(
        "toast",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IChoiceEntityAddressView) {
            view.toast(message)
        }
    }

    override fun setAddresses(addresses: List<JkhAddressEntity>) {
        var currentAddresses = addresses
        val command: ViewCommand<IChoiceEntityAddressView> = SetAddressesCommand(currentAddresses)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: IChoiceEntityAddressView in views) {
            view.setAddresses(currentAddresses)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAddressesCommand(val addresses: List<JkhAddressEntity>) : ViewCommand<IChoiceEntityAddressView>(
        "setAddresses",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IChoiceEntityAddressView) {
            view.setAddresses(addresses)
        }
    }
}
