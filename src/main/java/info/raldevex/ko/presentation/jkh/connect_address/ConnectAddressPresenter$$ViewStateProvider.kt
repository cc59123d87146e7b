/*
 * Gives Moxy a new `IConnectAddressView$$State` whenever this presenter's view state is requested.
 */
package info.raldevex.ko.presentation.jkh.connect_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConnectAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IConnectAddressView$$State`()

}
