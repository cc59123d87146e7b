/*
 * Navigation and document-display actions the auth flow asks of AuthActivity. @Skip on the
 * interface means none of them is kept for replay to a view attached later.
 */
package info.raldevex.ko.presentation.auth

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IAuthView : MvpView {
	fun showMainActivity()
	
	fun showRegistrationFragment(phone: String)
	
	fun showSmsFragment(phone: String, smsExpired: Long, route: String)
	
	fun showAgreement()
	
	fun showPolicy()
	
	fun showConsentTreatment()
}
