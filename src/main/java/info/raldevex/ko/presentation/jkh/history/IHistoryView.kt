/*
 * Defines the history screen's view calls on top of IJkhView. The class-level
 * AddToEndSingleStrategy keeps the latest call of each method for replay.
 */
package info.raldevex.ko.presentation.jkh.history

import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.presentation.jkh.IJkhView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IHistoryView: IJkhView {
    /**
     * The presenter passes true during PDF download and emailing, and leaves it null elsewhere.
     */
    fun wait(show: Boolean, notClearAdapter: Boolean? = null)
    fun showMessage(message: String?)

    /**@param addressNotConfirmed  - если неподтвержденный адрес, то указываем true*/
    fun setServices(checks: List<HistoryPayment>, addressNotConfirmed: Boolean = false)
    fun setAddress(address: String?)
}
