/*
 * Supplies Moxy with a fresh IWebTextView$$State to hold and replay commands for WebTextPresenter.
 */
package info.raldevex.ko.presentation.auth.registration.agreement

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WebTextPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IWebTextView$$State`()
}
