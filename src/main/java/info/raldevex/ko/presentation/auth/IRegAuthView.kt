/*
 * Moxy view for the registration and sign-in screen: progress state, background images, toasts and
 * steps into the sign-up or sign-in code flows.
 */
package info.raldevex.ko.presentation.auth

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AuthImages
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Methods without their own annotation use AddToEndSingle, so a reattached view sees the latest
 * call for each navigation step.
 */
@AddToEndSingle
interface IRegAuthView : MvpView {
	@AddToEnd
	fun wait(state: Boolean)
	
	@AddToEnd
	fun setImages(images: AuthImages)
	
	/**
	 * Toasts are one-off and are not replayed.
	 */
	@Skip
	fun toast(message: String)
	
	fun toReg(phone: String)
	
	fun toRegCode(profile: Profile, smsExpired: Long)
	
	fun toAuth()
	
	fun toAuthCode(phone: String, smsExpired: Long)
}
