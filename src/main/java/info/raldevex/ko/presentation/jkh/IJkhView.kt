/*
 * Declares the view commands for JKH screens: the address picker and the placeholder state. With
 * AddToEndSingleStrategy, only the last call of each command is kept for replay to a reattached
 * view.
 */
package info.raldevex.ko.presentation.jkh

import info.raldevex.ko.data.model.rest.jkh.JkhAddress

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IJkhView : MvpView {
    fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int)
    fun setPlaceholderState(state: PlaceholderState)

    enum class PlaceholderState {
        CLEAR,
        ALL_PAID,
        NEED_CONFIRM_ADDRESS,
        UK_NOT_AVAILABLE,
        ADD_ADDRESS,
        METERS_NOT_AVAILABLE
    }
}
