/*
 * Screen commands for the meter presenter. AddToEndSingleStrategy on the interface means each
 * command kind keeps only its latest call for replay, and this also covers the commands inherited
 * from IJkhView.
 */
package info.raldevex.ko.presentation.jkh.counters

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.presentation.jkh.IJkhView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ICountersView : IJkhView {
    fun wait(state: Boolean)
    fun setAddresses(addresses: List<JkhAddress?>?, needUpdate: Boolean)
    fun setAddress(address: JkhAddress?, needUpdate: Boolean)
    fun setCounters(counters: List<JkhCounter>)
    fun onUpdate(counter: JkhCounter)
    fun onSuccess()
    /**
     * isDialog defaults to false; sendMeters passes true.
     */
    fun onError(isDialog: Boolean = false)
    fun toast(message: String)
}
