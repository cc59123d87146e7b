/*
 * Records and forwards every ICountersView call, including the two inherited from IJkhView. Each
 * method builds a command holding its arguments and hands it to viewCommands.beforeApply. If any
 * view is attached, it then calls the same method on every view and finishes with afterApply.
 * Under AddToEndSingleStrategy the queue drops an earlier command of the same class before adding
 * the new one. It therefore keeps only the newest command of each of the ten kinds, and a view
 * that attaches later receives just those through apply.
 */
package info.raldevex.ko.presentation.jkh.counters

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.presentation.jkh.IJkhView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ICountersView$$State` : MvpViewState<ICountersView>(), ICountersView {

    override fun wait(state: Boolean) {
        var currentState = state
        val command: ViewCommand<ICountersView> = WaitCommand(currentState)
        // The command is queued before the detached check, so a call made with no view attached is
        // not lost but waits for the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.wait(currentState)
        }
        // afterApply lets the strategy act once the command has reached every attached view.
        viewCommands.afterApply(command)
    }

    /**
     * Each command carries its own arguments so apply can repeat the exact call on a view that
     * attaches later.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<ICountersView>(
        "wait",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICountersView) {
            view.wait(state)
        }
    }

    /**
     * A second setAddresses replaces the first in the queue, so a reattached view sees only the
     * latest address list and needUpdate flag.
     */
    override fun setAddresses(addresses: List<JkhAddress?>?, needUpdate: Boolean) {
        var currentAddresses = addresses
        val command: ViewCommand<ICountersView> = SetAddressesCommand(currentAddresses, needUpdate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not just one.
        for (view: ICountersView in views) {
            view.setAddresses(currentAddresses, needUpdate)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAddressesCommand(
        val addresses: List<JkhAddress?>?,
        val needUpdate: Boolean
    ) : ViewCommand<ICountersView>("setAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.setAddresses(addresses, needUpdate)
        }
    }

    /**
     * Queued apart from setAddresses; the two commands have different classes, so neither replaces
     * the other.
     */
    override fun setAddress(address: JkhAddress?, needUpdate: Boolean) {
        var currentAddress = address
        val command: ViewCommand<ICountersView> = SetAddressCommand(currentAddress, needUpdate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.setAddress(currentAddress, needUpdate)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAddressCommand(
        val address: JkhAddress?,
        val needUpdate: Boolean
    ) : ViewCommand<ICountersView>("setAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.setAddress(address, needUpdate)
        }
    }

    override fun setCounters(counters: List<JkhCounter>) {
        var currentCounters = counters
        val command: ViewCommand<ICountersView> = SetCountersCommand(currentCounters)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.setCounters(currentCounters)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCountersCommand(
        val counters: List<JkhCounter>
    ) : ViewCommand<ICountersView>("setCounters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.setCounters(counters)
        }
    }

    /**
     * Only the newest onUpdate survives in the queue, so after two counters are updated in turn, a
     * reattached view is replayed only the second.
     */
    override fun onUpdate(counter: JkhCounter) {
        var currentCounter = counter
        val command: ViewCommand<ICountersView> = OnUpdateCommand(currentCounter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.onUpdate(currentCounter)
        }
        viewCommands.afterApply(command)
    }

    inner class OnUpdateCommand(
        val counter: JkhCounter
    ) : ViewCommand<ICountersView>("onUpdate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.onUpdate(counter)
        }
    }

    /**
     * OnSuccessCommand carries no arguments, and it is repeated on each reattached view until a
     * later onSuccess replaces it.
     */
    override fun onSuccess() {
        val command: ViewCommand<ICountersView> = OnSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.onSuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class OnSuccessCommand :
        ViewCommand<ICountersView>("onSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.onSuccess()
        }
    }

    /**
     * isDialog is stored in the command, so a replayed error keeps the form the caller chose.
     */
    override fun onError(isDialog: Boolean) {
        var currentIsDialog = isDialog
        val command: ViewCommand<ICountersView> = OnErrorCommand(currentIsDialog)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.onError(currentIsDialog)
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorCommand(
        val isDialog: Boolean
    ) : ViewCommand<ICountersView>("onError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.onError(isDialog)
        }
    }

    /**
     * A queued toast is shown again to a view that attaches after it, because only a newer toast
     * removes it.
     */
    override fun toast(message: String) {
        var currentMessage = message
        val command: ViewCommand<ICountersView> = ToastCommand(currentMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.toast(currentMessage)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<ICountersView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICountersView) {
            view.toast(message)
        }
    }

    /**
     * Comes from IJkhView; the chosen position is stored with the list, so a replay passes the
     * same position again.
     */
    override fun showAddressListDialog(
        addresses: List<JkhAddress>,
        chosenAddressPosition: Int
    ) {
        var currentAddresses = addresses
        var currentChosenAddressPosition = chosenAddressPosition
        val command: ViewCommand<ICountersView> =
            ShowAddressListDialogCommand(currentAddresses, currentChosenAddressPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.showAddressListDialog(currentAddresses, currentChosenAddressPosition)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAddressListDialogCommand(
        val addresses: List<JkhAddress>,
        val chosenAddressPosition: Int
    ) : ViewCommand<ICountersView>(
        "showAddressListDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICountersView) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
    }

    /**
     * Also from IJkhView; only the newest placeholder state is kept for replay.
     */
    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        var currentState = state
        val command: ViewCommand<ICountersView> = SetPlaceholderStateCommand(currentState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: ICountersView in views) {
            view.setPlaceholderState(currentState)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPlaceholderStateCommand(
        val state: IJkhView.PlaceholderState
    ) : ViewCommand<ICountersView>(
        "setPlaceholderState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICountersView) {
            view.setPlaceholderState(state)
        }
    }
}
