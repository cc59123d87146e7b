/*
 * Holds the profile, chosen address, token and subscription shared by JKH presenters, and drives
 * the address picker on the view. The disposable is disposed in onDestroy.
 */
package info.raldevex.ko.presentation.jkh

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh

import io.reactivex.rxjava3.disposables.Disposable

import soft.eac.appmvptemplate.tools.ABasePresenter

open class BaseJkhPresenter<V : IJkhView> : ABasePresenter<V>() {
    var profileJkh: ProfileJkh? = null
    var chosenAddress: JkhAddress? = null
    var accessToken: String? = null
    protected var disposable: Disposable? = null

    open fun onChoiceAddressClicked() {
        val addresses = profileJkh?.address ?: arrayListOf()
        if (addresses.isEmpty()) {
            return
        }
        // With no chosen address, the first address becomes chosen and position 0 is shown.
        // Otherwise indexOf supplies the position, which is -1 if the chosen address is not in the
        // list.
        val choicePosition = if (chosenAddress == null) {
            // по умолчанию выбираем первый адрес
            chosenAddress = addresses.firstOrNull()
            0
        } else {
            addresses.indexOf(chosenAddress)
        }
        viewState.showAddressListDialog(
            addresses,
            choicePosition
        )
    }

    fun onAddressChosen(address: JkhAddress, isNewAddress: ((isNew: Boolean) -> Unit)? = null) {
        // Picking the current address again returns without calling isNewAddress. The callback
        // therefore runs only on a change, and always with true.
        if (chosenAddress == address) {
            return
        }
        chosenAddress = address
        isNewAddress?.invoke(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
