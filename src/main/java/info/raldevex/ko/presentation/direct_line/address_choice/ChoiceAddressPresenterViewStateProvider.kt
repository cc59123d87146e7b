/*
 * Supplies the presenter's view state object, through which ChoiceAddressPresenter's viewState
 * calls reach the attached IChoiceAddressView.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChoiceAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IChoiceAddressView$$State`()
    }
}
