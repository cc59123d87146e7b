/*
 * Contract for the unpaid-account detail screen. Under AddToEndSingleStrategy only the latest call
 * of each of its three methods is kept, and that call is replayed to a view that attaches later.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IUnpaymentDetailView: MvpView {
    fun wait(show: Boolean)

    fun showError(message: String)

    fun setServices(counters: List<JkhDetailItem>)
}
