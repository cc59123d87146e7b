/*
 * Tells Moxy to give ChoiceEntityAddressPresenter a fresh IChoiceEntityAddressView$$State each
 * time it asks for a view state.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChoiceEntityAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =  `IChoiceEntityAddressView$$State`()

}
