/*
 * Gives Moxy a new command-recording view state for the presenter, so the presenter's viewState
 * calls go through that queue instead of straight to the activity.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnpaymentDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUnpaymentDetailView$$State`()
    }
}
