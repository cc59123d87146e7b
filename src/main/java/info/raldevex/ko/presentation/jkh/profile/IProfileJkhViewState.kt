/*
 * Implements the profile view interface by wrapping each call in a command object and passing it
 * on to every attached view. All four methods follow one sequence: build the command, hand it to
 * viewCommands.beforeApply so AddToEndStrategy can queue it, deliver it to the current views, then
 * call afterApply. Each inner command class stores the arguments, and its apply repeats the same
 * call on a view that attaches later.
 */
package info.raldevex.ko.presentation.jkh.profile

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IProfileJkhView$$State` : MvpViewState<IProfileJkhView>(), IProfileJkhView {


    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)
        // Returning here still leaves the command queued by beforeApply, so a wait(true) sent
        // while the screen is being recreated reaches the new view when it attaches. afterApply is
        // skipped in that case.
        if (hasNotView()) return

        views.forEach {
            it.wait(state)
        }
        viewCommands.afterApply(command)
    }

    inner class WaitCommand(val state: Boolean) :
        ViewCommand<IProfileJkhView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IProfileJkhView) {
            view.wait(state)
        }
    }


    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IProfileJkhView>("toast", AddToEndStrategy::class.java) {
        override fun apply(view: IProfileJkhView) {
            view.toast(message)
        }
    }


    override fun setAddresses(addresses: List<JkhAddress>) {
        val command = SetAddressesCommand(addresses)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setAddresses(addresses)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAddressesCommand(val addresses: List<JkhAddress>) :
        ViewCommand<IProfileJkhView>("setAddresses", AddToEndStrategy::class.java) {
        override fun apply(view: IProfileJkhView) {
            view.setAddresses(addresses)
        }
    }


    override fun showProfile(profile: ProfileJkh) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProfile(profile)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: ProfileJkh) :
        ViewCommand<IProfileJkhView>("showProfile", AddToEndStrategy::class.java) {
        override fun apply(view: IProfileJkhView) {
            view.showProfile(profile)
        }
    }


}
