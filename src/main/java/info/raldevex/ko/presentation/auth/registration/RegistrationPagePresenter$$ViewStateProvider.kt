/*
 * Supplies Moxy with a fresh IRegistrationView$$State to hold and replay commands for
 * RegistrationPagePresenter.
 */
package info.raldevex.ko.presentation.auth.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IRegistrationView$$State`()
}
