/*
 * Supplies Moxy with a new ISmsView$$State that records view commands for SmsPresenter.
 */
package info.raldevex.ko.presentation.auth.sms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SmsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISmsView$$State`()
    }
}
