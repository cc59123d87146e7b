/*
 * Gives Moxy a new IUnPaymentAccountsView$$State instance as the view state for
 * UnPaymentAccountsPresenter on every request.
 */
package info.raldevex.ko.presentation.jkh.hybrid

import info.raldevex.ko.presentation.jkh.hybrid.views.`IUnPaymentAccountsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnPaymentAccountsPresenter$$ViewStateProvider` : ViewStateProvider() {
    
    override fun getViewState(): MvpViewState<out MvpView> = `IUnPaymentAccountsView$$State`()
}
