/*
 * Lists the calls the SMS presenter makes on its view; the interface-level AddToEnd covers state
 * updates, and the three navigation calls are marked Skip.
 */
package info.raldevex.ko.presentation.auth.sms

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.Skip

@AddToEnd
interface ISmsView : MvpView {
    fun wait(state: Boolean)
    fun toast(message: String)
    fun enableSend(value: Boolean)
    fun initSmsExpired(value: Long)

    @Skip
    fun popBackStack()
    @Skip
    fun finishProfileActivity()
    @Skip
    fun showProfile()
}
