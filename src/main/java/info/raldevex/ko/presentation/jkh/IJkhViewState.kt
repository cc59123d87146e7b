/*
 * Sits between the presenter and the attached IJkhView instances. Each call is wrapped in a
 * command, registered with viewCommands, forwarded to every attached view and then marked applied.
 * With no view attached, the command is registered but not applied, so Moxy can apply it later
 * when a view attaches.
 */
package info.raldevex.ko.presentation.jkh

import info.raldevex.ko.data.model.rest.jkh.JkhAddress

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `IJkhView$$State` : MvpViewState<IJkhView>(), IJkhView {
    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {
        val command = ShowAddressListDialogCommand(addresses, chosenAddressPosition)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. The command still sits in viewCommands from
        // beforeApply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
        viewCommands.afterApply(command)
    }

    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        val command = SetPlaceholderStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlaceholderState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is what AddToEndSingleStrategy matches on. A newer dialog command therefore
     * replaces an earlier one instead of stacking.
     */
    inner class ShowAddressListDialogCommand(
        @JvmField val addresses: List<JkhAddress>,
        @JvmField val chosenAddressPosition: Int
    ) : ViewCommand<IJkhView>("showAddressListDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IJkhView) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
    }

    inner class SetPlaceholderStateCommand(@JvmField val state: IJkhView.PlaceholderState) :
        ViewCommand<IJkhView>("setPlaceholderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IJkhView) {
            view.setPlaceholderState(state)
        }
    }
}
