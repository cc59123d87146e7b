/*
 * Loads the service charges for one unpaid account at one address when the first view attaches. It
 * then sends the result, or an error message, to the view state. The activity sets both inputs as
 * public properties from its intent.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.logStackTrace

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class UnpaymentDetailPresenter @Inject constructor(
    private val repository: IJkhRepository
) : ABasePresenter<IUnpaymentDetailView>() {

    var unpaymentAccount: UnPaymentAccount? = null
    var chosenAddress: JkhAddress? = null

    override fun onFirstViewAttach() {
        initDetails()
    }

    /**
     * The account is the receiver of the with block, so the trailing this passed to
     * receiveServices is the account, not the presenter. A null account or address ends the method
     * before the wait indicator is shown.
     */
    private fun initDetails() { with (unpaymentAccount ?: return) {
        val addressId = (chosenAddress ?: return).addressId
        viewState.wait(true)
        // The callback first hides the wait indicator. It then delivers whichever of the list or
        // the error is non-null, and ErrorProcessor turns the error into the message text.
        repository.receiveServices(SubRX { counters, err ->
            viewState.wait(false)
            counters?.let { viewState.setServices(it) }
            err?.let {
                viewState.wait(false)
                viewState.showError(ErrorProcessor.getMessage(it))
                it.logStackTrace()
            }
        }, addressId, this)
    } }
}
