/*
 * View contract for the text screen; @AddToEnd makes every command queue up for replay.
 */
package info.raldevex.ko.presentation.auth.registration.agreement

import info.raldevex.ko.data.model.database.Text

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IWebTextView : MvpView {
    fun onWebViewLoaded(text: Text)
    fun wait(state: Boolean)
}
