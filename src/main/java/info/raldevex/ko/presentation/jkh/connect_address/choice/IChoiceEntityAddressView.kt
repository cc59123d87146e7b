/*
 * Screen commands for the address-choice presenter; @AddToEnd keeps every call queued for replay
 * to views that attach later.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IChoiceEntityAddressView: MvpView {
    fun wait(state: Boolean)
    fun toast(message: String)
    fun setAddresses(addresses: List<JkhAddressEntity>)
}
