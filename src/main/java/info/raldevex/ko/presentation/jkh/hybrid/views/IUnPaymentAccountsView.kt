/*
 * Lists the screen commands a presenter can send to the unpaid-accounts view. The annotations
 * choose the Moxy strategy that the generated state class uses to queue and replay each command.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.hybrid.UnPaymentObject
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.presentation.jkh.IJkhView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

/**
 * Class-level default: every method without its own annotation (wait, setBinds, setMethods, toast,
 * setEHybridScreenState) uses AddToEnd.
 */
@AddToEnd
interface IUnPaymentAccountsView : IJkhView {

    fun wait(value: Boolean)

    @AddToEndSingle
    fun setAddress(address: JkhAddress)

    fun setBinds(binds: List<PayCardBind>)

    @AddToEndSingle
    fun setData(data: List<UnPaymentObject>)

    fun setMethods(methods: List<PaymentMethod>)

    fun toast(message: String)

    @OneExecution
    fun onError(step: PayTransaction.Step)

    /**
     * Skip: launching an external app is not replayed when a view reattaches.
     */
    @Skip
    fun openSberApp(invoiceId: String)

    @Skip
    fun openSbpDialog(link: String, step: PayTransaction.Step)

    @OneExecution
    fun showPayWebScreen(address: JkhAddress, data: PaymentDTO)

    fun setEHybridScreenState(state: Boolean)
}
