/*
 * Records each view call as a command object and forwards it to every attached view, so a view
 * that attaches later can have the state restored. Each method builds a command and registers it
 * with the queue before checking for views, then calls each attached view and finally calls
 * afterApply. Commands that use AddToEndStrategy stay queued and are replayed in call order to a
 * later view. Commands that use OneExecutionStateStrategy are delivered once and then dropped.
 * Each inner command class stores the call's arguments and replays the call through apply.
 */
package info.raldevex.ko.presentation.jkh.connect_address

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this exact class name
class `IConnectAddressView$$State` : MvpViewState<IConnectAddressView>(), IConnectAddressView {
	override fun enableConnectBtn(enable: Boolean) {
		val command = EnableConnectBtnCommand(enable)
		// beforeApply comes before the view check, so a call made while no view is attached is
		// still queued and is delivered when a view attaches.
		viewCommands.beforeApply(command)
		// Returning here skips afterApply, so a OneExecution command stays queued until a view
		// first receives it.
		if (hasNotView()) return
		views.forEach { it.enableConnectBtn(enable) }
		// afterApply lets the command's strategy decide whether to keep the command for replay or
		// remove it now that it has been delivered.
		viewCommands.afterApply(command)
	}

	override fun showChosenTown(chosenTown: JkhAddressEntity) {
		val command = ShowChosenTownCommand(chosenTown)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showChosenTown(chosenTown) }
		viewCommands.afterApply(command)
	}

	override fun showChosenStreet(chosenStreet: JkhAddressEntity) {
		val command = ShowChosenStreetCommand(chosenStreet)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showChosenStreet(chosenStreet) }
		viewCommands.afterApply(command)
	}

	override fun showChosenHouse(chosenHouse: JkhAddressEntity) {
		val command = ShowChosenHouseCommand(chosenHouse)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showChosenHouse(chosenHouse) }
		viewCommands.afterApply(command)
	}

	override fun showChoiceScreen(typeLaunch: Int, entityId: Int) {
		// This command uses OneExecutionStateStrategy, so a view that attaches again does not open
		// the choice screen a second time.
		val command = ShowChoiceScreenCommand(typeLaunch, entityId)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showChoiceScreen(typeLaunch, entityId) }
		viewCommands.afterApply(command)
	}

	override fun showSuccessConnectAddress() {
		val command = ShowSuccessConnectAddressCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showSuccessConnectAddress() }
		viewCommands.afterApply(command)
	}

	override fun showNeedConfirmAddressScreen(address: JkhAddress) {
		val command = ShowNeedConfirmAddressScreenCommand(address)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showNeedConfirmAddressScreen(address) }
		viewCommands.afterApply(command)
	}

	override fun showAddressNotAvailable(enable: Boolean) {
		val command = ShowAddressNotAvailableCommand(enable)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showAddressNotAvailable(enable) }
		viewCommands.afterApply(command)
	}

	override fun wait(state: Boolean) {
		val command = WaitCommand(state)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.wait(state) }
		viewCommands.afterApply(command)
	}

	/**
	 * Runs once: a view that attaches later does not receive earlier messages again.
	 */
	override fun toast(message: String) {
		val command = ToastCommand(message)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.toast(message) }
		viewCommands.afterApply(command)
	}

	/**
	 * The string is the command's tag, and the class sets the strategy. With AddToEndStrategy
	 * every call is appended, so repeated calls replay in order and the last value wins.
	 */
	inner class EnableConnectBtnCommand(val enable: Boolean) :
		ViewCommand<IConnectAddressView>("enableConnectBtn", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.enableConnectBtn(enable)
		}
	}

	inner class ShowChosenTownCommand(val chosenTown: JkhAddressEntity) :
		ViewCommand<IConnectAddressView>("showChosenTown", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showChosenTown(chosenTown)
		}
	}

	inner class ShowChosenStreetCommand(val chosenStreet: JkhAddressEntity) :
		ViewCommand<IConnectAddressView>("showChosenStreet", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showChosenStreet(chosenStreet)
		}
	}

	inner class ShowChosenHouseCommand(val chosenHouse: JkhAddressEntity) :
		ViewCommand<IConnectAddressView>("showChosenHouse", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showChosenHouse(chosenHouse)
		}
	}

	/**
	 * The command keeps both arguments because a replay must reopen the choice screen with the
	 * same launch type and parent entity id.
	 */
	inner class ShowChoiceScreenCommand(val typeLaunch: Int, val entityId: Int) :
		ViewCommand<IConnectAddressView>("showChoiceScreen", OneExecutionStateStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showChoiceScreen(typeLaunch, entityId)
		}
	}

	inner class ShowSuccessConnectAddressCommand :
		ViewCommand<IConnectAddressView>("showSuccessConnectAddress", OneExecutionStateStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showSuccessConnectAddress()
		}
	}

	inner class ShowNeedConfirmAddressScreenCommand(val address: JkhAddress) :
		ViewCommand<IConnectAddressView>("showNeedConfirmAddressScreen", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showNeedConfirmAddressScreen(address)
		}
	}

	inner class ShowAddressNotAvailableCommand(val enable: Boolean) :
		ViewCommand<IConnectAddressView>("showAddressNotAvailable", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.showAddressNotAvailable(enable)
		}
	}

	/**
	 * This command is queued like enableConnectBtn, so a later view gets the last loading state.
	 * For example, wait(true) followed by wait(false) replays as a spinner that is then hidden.
	 */
	inner class WaitCommand(val state: Boolean) :
		ViewCommand<IConnectAddressView>("wait", AddToEndStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.wait(state)
		}
	}

	inner class ToastCommand(val message: String) :
		ViewCommand<IConnectAddressView>("toast", OneExecutionStateStrategy::class.java) {

		override fun apply(view: IConnectAddressView) {
			view.toast(message)
		}
	}
}
