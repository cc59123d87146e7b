/*
 * View commands for the auth page: wait is AddToEnd and so is replayed to a reattached view, while
 * the @Skip commands reach only views attached when they are sent.
 */
package info.raldevex.ko.presentation.auth.authphone

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.Skip

@AddToEnd
interface IAuthPageView: MvpView {

    fun wait(state: Boolean)
    @Skip fun toast(message: String)
    @Skip fun showSmsFragment(phone: String, smsExpired: Long)
    @Skip fun showRegistrationFragment(phone: String)
}
