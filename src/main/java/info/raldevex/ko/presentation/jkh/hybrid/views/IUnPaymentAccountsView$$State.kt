/*
 * Moxy view state for IUnPaymentAccountsView, placed between a presenter and its attached views.
 * Each method wraps its arguments in a command and records it with viewCommands.beforeApply. If no
 * view is attached it stops there. Otherwise it calls the same method on every attached view and
 * then calls afterApply. Recorded commands are replayed to views that attach later. Each command's
 * strategy decides what stays in the queue: AddToEnd keeps every call, AddToEndSingle keeps only
 * the newest of its name, OneExecution is dropped after it runs once, and Skip is never stored.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.hybrid.UnPaymentObject
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.presentation.jkh.IJkhView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Overrides every method of IUnPaymentAccountsView and of its parent IJkhView, so a presenter can
 * call it whether or not a view is attached.
 */
class `IUnPaymentAccountsView$$State` : MvpViewState<IUnPaymentAccountsView>(),
    IUnPaymentAccountsView {

    /**
     * Every method below follows this same record, check, forward and finish sequence; only the
     * command type and its strategy differ.
     */
    override fun wait(value: Boolean) {
        val command = WaitCommand(value)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply as well. The command stays queued, so a OneExecution
        // command is still delivered once, to the next view that attaches.
        if (hasNotView()) return
        for (view in views) {
            view.wait(value)
        }
        // afterApply is where a OneExecution command is removed after delivery; for AddToEnd and
        // AddToEndSingle it leaves the queue as it is.
        viewCommands.afterApply(command)
    }

    override fun setAddress(address: JkhAddress) {
        val command = SetAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setAddress(address)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEnd, so every call is kept: after three setBinds calls, a newly attached view
     * replays all three lists in order and ends on the last one.
     */
    override fun setBinds(binds: List<PayCardBind>) {
        val command = SetBindsCommand(binds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setBinds(binds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingle, so a new setData replaces any earlier one in the queue and a reattached
     * view gets only the latest list.
     */
    override fun setData(data: List<UnPaymentObject>) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setData(data)
        }
        viewCommands.afterApply(command)
    }

    override fun setMethods(methods: List<PaymentMethod>) {
        val command = SetMethodsCommand(methods)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMethods(methods)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecution: the error step is shown once and is not shown again when a view
     * reattaches.
     */
    override fun onError(step: PayTransaction.Step) {
        val command = OnErrorCommand(step)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onError(step)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses Skip: the command is not stored, so a call made while no view is attached is lost.
     */
    override fun openSberApp(invoiceId: String) {
        val command = OpenSberAppCommand(invoiceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSberApp(invoiceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also Skip, so the SBP dialog opens only on views attached at the time of the call.
     */
    override fun openSbpDialog(link: String, step: PayTransaction.Step) {
        val command = OpenSbpDialogCommand(link, step)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSbpDialog(link, step)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecution, so the payment web screen opens once even if the view is recreated.
     */
    override fun showPayWebScreen(address: JkhAddress, data: PaymentDTO) {
        val command = ShowPayWebScreenCommand(address, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPayWebScreen(address, data)
        }
        viewCommands.afterApply(command)
    }

    override fun setEHybridScreenState(state: Boolean) {
        val command = SetEHybridScreenStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setEHybridScreenState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Declared by IJkhView; uses AddToEndSingle, so only the latest address list and selected
     * position are replayed.
     */
    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {
        val command = ShowAddressListDialogCommand(addresses, chosenAddressPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Declared by IJkhView; uses AddToEndSingle, so only the current placeholder state is
     * restored.
     */
    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        val command = SetPlaceholderStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPlaceholderState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's name; AddToEndSingle uses it to find and
     * replace an earlier command of the same kind.
     */
    inner class WaitCommand(val value: Boolean) :
        ViewCommand<IUnPaymentAccountsView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.wait(value)
        }
    }

    inner class SetAddressCommand(val address: JkhAddress) :
        ViewCommand<IUnPaymentAccountsView>("setAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.setAddress(address)
        }
    }

    inner class SetBindsCommand(val binds: List<PayCardBind>) :
        ViewCommand<IUnPaymentAccountsView>("setBinds", AddToEndStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.setBinds(binds)
        }
    }

    inner class SetDataCommand(val data: List<UnPaymentObject>) :
        ViewCommand<IUnPaymentAccountsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.setData(data)
        }
    }

    inner class SetMethodsCommand(val methods: List<PaymentMethod>) :
        ViewCommand<IUnPaymentAccountsView>("setMethods", AddToEndStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.setMethods(methods)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IUnPaymentAccountsView>("toast", AddToEndStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.toast(message)
        }
    }

    inner class OnErrorCommand(val step: PayTransaction.Step) :
        ViewCommand<IUnPaymentAccountsView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.onError(step)
        }
    }

    /**
     * Skip-strategy commands are built only to pass through beforeApply; they are never held in
     * the queue.
     */
    inner class OpenSberAppCommand(val invoiceId: String) :
        ViewCommand<IUnPaymentAccountsView>("openSberApp", SkipStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.openSberApp(invoiceId)
        }
    }

    inner class OpenSbpDialogCommand(val link: String, val step: PayTransaction.Step) :
        ViewCommand<IUnPaymentAccountsView>("openSbpDialog", SkipStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.openSbpDialog(link, step)
        }
    }

    inner class ShowPayWebScreenCommand(val address: JkhAddress, val data: PaymentDTO) :
        ViewCommand<IUnPaymentAccountsView>("showPayWebScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.showPayWebScreen(address, data)
        }
    }

    inner class SetEHybridScreenStateCommand(val state: Boolean) :
        ViewCommand<IUnPaymentAccountsView>("setEHybridScreenState", AddToEndStrategy::class.java) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.setEHybridScreenState(state)
        }
    }

    inner class ShowAddressListDialogCommand(
        val addresses: List<JkhAddress>,
        val chosenAddressPosition: Int
    ) :
        ViewCommand<IUnPaymentAccountsView>(
            "showAddressListDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
    }

    inner class SetPlaceholderStateCommand(val state: IJkhView.PlaceholderState) :
        ViewCommand<IUnPaymentAccountsView>(
            "setPlaceholderState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IUnPaymentAccountsView) {
            view.setPlaceholderState(state)
        }
    }
}
