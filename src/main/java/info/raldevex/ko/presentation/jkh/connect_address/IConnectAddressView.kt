package info.raldevex.ko.presentation.jkh.connect_address

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every call not marked OneExecution is queued and replayed in call order to a view that attaches later, so the last wait
 * or enableConnectBtn value is restored.
 */
@AddToEnd
interface IConnectAddressView : MvpView {
	fun enableConnectBtn(enable: Boolean)

	fun showChosenTown(chosenTown: JkhAddressEntity)

	fun showChosenStreet(chosenStreet: JkhAddressEntity)

	fun showChosenHouse(chosenHouse: JkhAddressEntity)

	@OneExecution
	fun showChoiceScreen(typeLaunch: Int, entityId: Int = 0)

	@OneExecution
	fun showSuccessConnectAddress()

	fun showNeedConfirmAddressScreen(address: JkhAddress)

	fun showAddressNotAvailable(enable: Boolean)

	fun wait(state: Boolean)

	@OneExecution
	fun toast(message: String)
}
