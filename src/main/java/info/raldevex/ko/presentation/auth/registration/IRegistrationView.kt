/*
 * The interface-level AddToEnd applies to wait. towns replays only its latest list, and toast and
 * showSmsFragment act once, on the views attached at the time, and are not replayed.
 */
package info.raldevex.ko.presentation.auth.registration

import info.raldevex.ko.data.model.rest.Town
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * View of the registration form (RegistrationPageFragment), driven by RegistrationPagePresenter.
 */
@AddToEnd
interface IRegistrationView : MvpView {
    fun wait(stat: Boolean)

    @AddToEndSingle
    fun towns(towns: List<Town>)

    @Skip
    fun toast(message: String)

    @Skip
    fun showSmsFragment(phone: String, smsExpired: Long)
}
