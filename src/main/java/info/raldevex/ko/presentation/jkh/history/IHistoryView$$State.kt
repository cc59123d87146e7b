/*
 * Queues and delivers IHistoryView calls for Moxy; the provider elsewhere in this package returns
 * an instance of it for HistoryPresenter. Each method wraps its arguments in a ViewCommand,
 * records it in viewCommands, sends it to every attached view, then marks it applied. Commands are
 * kept even with no view attached, so they can be replayed to views that attach later. All
 * commands use AddToEndSingleStrategy, which keeps only the latest command of each kind, so a
 * re-attached view sees the last spinner state, message, list, address, dialog and placeholder.
 */
package info.raldevex.ko.presentation.jkh.history

import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.presentation.jkh.IJkhView

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `IHistoryView$$State` : MvpViewState<IHistoryView>(), IHistoryView {
    override fun wait(show: Boolean, notClearAdapter: Boolean?) {
        WaitCommand(show, notClearAdapter).apply {
            // Runs before the view check, so a call made while no view is attached is still stored
            // for later replay.
            viewCommands.beforeApply(this)
            // With no view, the method returns before afterApply; the stored command is then
            // delivered on attach through apply.
            if (hasNotView()) return
            views.forEach { view ->
                view.wait(show, notClearAdapter)
            }
            // Lets the strategy update the queue once the command has reached the views.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the arguments so the call can be replayed; apply repeats it on a view that attaches
     * later.
     */
    class WaitCommand(
        val show: Boolean,
        val notClearAdapter: Boolean?
    ) : ViewCommand<IHistoryView>("wait", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IHistoryView) {
            view.wait(show, notClearAdapter)
        }
    }

    override fun showMessage(message: String?) {
        ShowMessageCommand(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { view ->
                view.showMessage(message)
            }
            viewCommands.afterApply(this)
        }
    }

    class ShowMessageCommand(
        val message: String?
    ) : ViewCommand<IHistoryView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IHistoryView) {
            view.showMessage(message)
        }
    }

    /**
     * Stores the list object as given, so a replay delivers that same list reference.
     */
    override fun setServices(checks: List<HistoryPayment>, addressNotConfirmed: Boolean) {
        SetServicesCommand(checks, addressNotConfirmed).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { view ->
                view.setServices(checks, addressNotConfirmed)
            }
            viewCommands.afterApply(this)
        }
    }

    class SetServicesCommand(
        val checks: List<HistoryPayment>,
        val addressNotConfirmed: Boolean
    ) : ViewCommand<IHistoryView>("setServices", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IHistoryView) {
            view.setServices(checks, addressNotConfirmed)
        }
    }

    override fun setAddress(address: String?) {
        SetAddressCommand(address).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { view ->
                view.setAddress(address)
            }
            viewCommands.afterApply(this)
        }
    }

    class SetAddressCommand(
        val address: String?
    ) : ViewCommand<IHistoryView>("setAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IHistoryView) {
            view.setAddress(address)
        }
    }

    /**
     * chosenAddressPosition is passed through unchanged; its meaning is set by whoever calls it.
     */
    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {
        ShowAddressListDialogCommand(addresses, chosenAddressPosition).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { view ->
                view.showAddressListDialog(addresses, chosenAddressPosition)
            }
            viewCommands.afterApply(this)
        }
    }

    class ShowAddressListDialogCommand(
        val addresses: List<JkhAddress>,
        val chosenAddressPosition: Int
    ) : ViewCommand<IHistoryView>("showAddressListDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IHistoryView) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
    }

    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        SetPlaceholderStateCommand(state).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { view ->
                view.setPlaceholderState(state)
            }
            viewCommands.afterApply(this)
        }
    }

    class SetPlaceholderStateCommand(
        val state: IJkhView.PlaceholderState
    ) : ViewCommand<IHistoryView>("setPlaceholderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IHistoryView) {
            view.setPlaceholderState(state)
        }
    }
}
