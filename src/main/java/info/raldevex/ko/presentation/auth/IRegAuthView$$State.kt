/*
 * Moxy view state for IRegAuthView. Each view method becomes a tagged ViewCommand that is passed
 * to viewCommands and also applied directly to every attached view. Commands the strategy stores
 * are replayed to views that attach later. The strategies match IRegAuthView's annotations: wait
 * and setImages append, toast is skipped, and the navigation commands keep one per tag.
 */
package info.raldevex.ko.presentation.auth

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AuthImages
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IRegAuthView$$State` : MvpViewState<IRegAuthView>(), IRegAuthView {
	/**
	 * AddToEnd stores every call, so wait(true) then wait(false) with no view attached are both
	 * replayed in order, and the view ends up not waiting.
	 */
	inner class WaitCommand(val state: Boolean) :
		ViewCommand<IRegAuthView>("wait", AddToEndStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.wait(state)
	}
	
	override fun wait(state: Boolean) {
		WaitCommand(state)
			.run {
				// beforeApply lets the strategy record or drop the command before anything else,
				// so it is kept even when no view is attached.
				viewCommands.beforeApply(this)
				// With no view, the call ends here; any stored command waits for the next view to
				// attach.
				if (hasNotView()) return
				// Calls each attached view directly rather than through apply, with the same
				// arguments the command holds.
				views.forEach { it.wait(state) }
				viewCommands.afterApply(this)
			}
	}
	
	inner class SetImagesCommand(val images: AuthImages) :
		ViewCommand<IRegAuthView>("setImages", AddToEndStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.setImages(images)
	}
	
	override fun setImages(images: AuthImages) {
		SetImagesCommand(images)
			.run {
				viewCommands.beforeApply(this)
				if (hasNotView()) return
				views.forEach { it.setImages(images) }
				viewCommands.afterApply(this)
			}
	}
	
	/**
	 * SkipStrategy stores nothing, so a toast sent while no view is attached is lost.
	 */
	inner class ToastCommand(val message: String) :
		ViewCommand<IRegAuthView>("toast", SkipStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.toast(message)
	}
	
	override fun toast(message: String) {
		ToastCommand(message)
			.run {
				viewCommands.beforeApply(this)
				if (hasNotView()) return
				views.forEach { it.toast(message) }
				viewCommands.afterApply(this)
			}
	}
	
	/**
	 * AddToEndSingle replaces an earlier command with the same tag. toReg("1") then toReg("2")
	 * replays only toReg("2"), while toReg and toAuth have different tags and are both kept.
	 */
	inner class ToAuthCommand :
		ViewCommand<IRegAuthView>("toAuth", AddToEndSingleStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.toAuth()
	}
	
	override fun toAuth() {
		ToAuthCommand()
			.run {
				viewCommands.beforeApply(this)
				if (hasNotView()) return
				views.forEach { it.toAuth() }
				viewCommands.afterApply(this)
			}
	}
	
	/**
	 * smsExpired travels unchanged with phone so a replay shows the same expiry.
	 */
	inner class ToAuthCodeCommand(val phone: String, val smsExpired: Long) :
		ViewCommand<IRegAuthView>("toAuthCode", AddToEndSingleStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.toAuthCode(phone, smsExpired)
	}
	
	override fun toAuthCode(phone: String, smsExpired: Long) {
		ToAuthCodeCommand(phone, smsExpired)
			.run {
				viewCommands.beforeApply(this)
				if (hasNotView()) return
				views.forEach { it.toAuthCode(phone, smsExpired) }
				viewCommands.afterApply(this)
			}
	}
	
	inner class ToRegCommand(val phone: String) :
		ViewCommand<IRegAuthView>("toReg", AddToEndSingleStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.toReg(phone)
	}
	
	override fun toReg(phone: String) {
		ToRegCommand(phone)
			.run {
				viewCommands.beforeApply(this)
				if (hasNotView()) return
				views.forEach { it.toReg(phone) }
				viewCommands.afterApply(this)
			}
	}
	
	inner class ToRegCodeCommand(val profile: Profile, val smsExpired: Long) :
		ViewCommand<IRegAuthView>("toRegCode", AddToEndSingleStrategy::class.java) {
		override fun apply(view: IRegAuthView) = view.toRegCode(profile, smsExpired)
	}
	
	override fun toRegCode(profile: Profile, smsExpired: Long) {
		ToRegCodeCommand(profile, smsExpired)
			.run {
				viewCommands.beforeApply(this)
				if (hasNotView()) return
				views.forEach { it.toRegCode(profile, smsExpired) }
				viewCommands.afterApply(this)
			}
	}
}
