/*
 * Gives Moxy the view-state object for this presenter by always returning a new
 * `IUnpaymentAccountsView$$State`.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnpaymentAccountsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUnpaymentAccountsView$$State`()
    }
}
