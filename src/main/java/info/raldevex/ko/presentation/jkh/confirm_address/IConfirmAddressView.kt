/*
 * Declares the confirmation screen's view calls on top of IView; @AddToEnd sets each of them to
 * AddToEndStrategy, so all are queued for replay.
 */
package info.raldevex.ko.presentation.jkh.confirm_address

import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressMethod
import info.raldevex.ko.presentation.common.moxymvp.IView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IConfirmAddressView : IView {

    fun showProcessing(enable: Boolean)

    fun showErrorMessage(errorMessage: String, timeout: Long)

    fun enableConfirmButton(enable: Boolean)

    fun onSuccessConfirm()

    fun setConfirmMethod(method: ConfirmAddressMethod)

}
