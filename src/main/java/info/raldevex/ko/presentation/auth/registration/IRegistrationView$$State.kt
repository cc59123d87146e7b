/*
 * Stands in for the registration view. Each call becomes a command object with the strategy of its
 * method, the command is recorded in viewCommands, and the call is forwarded to every attached
 * view. Moxy uses the recorded commands to replay state to a view that attaches later. Which
 * commands survive depends on the strategy class passed to each command.
 */
package info.raldevex.ko.presentation.auth.registration

import info.raldevex.ko.data.model.rest.Town
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by this name
class `IRegistrationView$$State` : MvpViewState<IRegistrationView>(), IRegistrationView {
    override fun wait(stat: Boolean) {
        val command = WaitCommand(stat)
        // The command is recorded before the view check, so a call made while no view is attached
        // can still be replayed later.
        viewCommands.beforeApply(command)
        // With no view attached, nothing is forwarded and afterApply is not called.
        if (hasNotView()) return
        views.forEach { it.wait(stat) }
        viewCommands.afterApply(command)
    }

    override fun towns(towns: List<Town>) {
        val command = TownsCommand(towns)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.towns(towns) }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toast(message) }
        viewCommands.afterApply(command)
    }

    override fun showSmsFragment(phone: String, smsExpired: Long) {
        val command = ShowSmsFragmentCommand(phone, smsExpired)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSmsFragment(phone, smsExpired) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd keeps every wait call, so a view that reattaches receives them in order and ends
     * with the last state.
     */
    inner class WaitCommand internal constructor(val stat: Boolean)
        : ViewCommand<IRegistrationView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IRegistrationView) = view.wait(stat)
    }

    /**
     * AddToEndSingle drops the earlier towns command, so only the latest list is replayed.
     */
    inner class TownsCommand internal constructor(val towns: List<Town>)
        : ViewCommand<IRegistrationView>("towns", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IRegistrationView) = view.towns(towns)
    }

    /**
     * Skip keeps nothing, so a toast reaches only the views attached at the moment it is shown.
     */
    inner class ToastCommand internal constructor(val message: String)
        : ViewCommand<IRegistrationView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IRegistrationView) = view.toast(message)
    }

    inner class ShowSmsFragmentCommand internal constructor(val phone: String, val smsExpired: Long)
        : ViewCommand<IRegistrationView>("showSmsFragment", SkipStrategy::class.java) {
        override fun apply(view: IRegistrationView) = view.showSmsFragment(phone, smsExpired)
    }
}
