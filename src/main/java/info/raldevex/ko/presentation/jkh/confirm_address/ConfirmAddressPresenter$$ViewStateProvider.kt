/*
 * Tells Moxy which view-state to build for ConfirmAddressPresenter: a fresh
 * IConfirmAddressView$$State each time getViewState is called.
 */
package info.raldevex.ko.presentation.jkh.confirm_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    public override fun getViewState(): MvpViewState<out MvpView> {
        return `IConfirmAddressView$$State`()
    }

}
