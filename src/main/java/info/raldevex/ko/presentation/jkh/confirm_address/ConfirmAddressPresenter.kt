/*
 * Drives the address-confirmation screen for a JkhAddress. It picks a confirmation method from the
 * address's list, sends the user's value through IJkhRepository, and turns the outcome into view
 * commands and statistics events. initViewByAddress must run first: confirmAddress throws if no
 * address is stored, and method selection reads the same field. The stored address and
 * lastConfirmMethod are the shared state, and lastConfirmMethod is changed in place when attempts
 * run out. Backend codes 17 and 18 decide whether the current method is re-applied or the next one
 * is picked.
 */
package info.raldevex.ko.presentation.jkh.confirm_address

import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressMethod
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressRequest
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.domain.repository.common.exception.RepositoryException
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ConfirmAddressPresenter @Inject constructor(
    private val repository: IJkhRepository
) : ABasePresenter<IConfirmAddressView>() {

    companion object {
        /**
         * Backend code on which the current method is kept for another try.
         */
        const val CONFIRM_ADDRESS_ERROR = "17"
        /**
         * Backend code on which the current method's attempts are set to zero and the next method
         * is chosen.
         */
        const val CONFIRM_ADDRESS_ATTEMPTS_EXPIRED = "18"
    }

    private var jkhAddress: JkhAddress? = null
    /**
     * The method last sent to the view; applyConfirmAddressMethod compares its confirmTypeId to
     * avoid sending the same type twice.
     */
    private var lastConfirmMethod: ConfirmAddressMethod? = null

    fun initViewByAddress(jkhAddress: JkhAddress) {
        this.jkhAddress = jkhAddress
        applyConfirmAddressMethod(getNextConfirmAddressMethod())
    }

    fun confirmAddress(method: ConfirmAddressMethod, value: String?) {
        val jkhAddress = jkhAddress ?: throw IllegalStateException("jkhAddress undefined")
        // Without both ids no request can be built, so the call returns quietly and leaves the
        // view unchanged.
        val producerId = method.producerId ?: return
        val confirmTypeId = method.confirmTypeId ?: return

        // A null value is sent as an empty string.
        val request = ConfirmAddressRequest(value ?: "", producerId, confirmTypeId)

        viewState.showProcessing(true)
        // The button is re-enabled only on error, so after a success it stays disabled.
        viewState.enableConfirmButton(false)
        repository.confirmAddress(SubRX { _, exception ->
            viewState.showProcessing(false)
            val attr = StatAttr().put(
                "ЖКХ - Адрес (город + улица + дом + квартира)",
                "${jkhAddress.town} ${jkhAddress.street} ${jkhAddress.house} ${jkhAddress.flat}"
            )
            if (exception != null) {
                viewState.enableConfirmButton(true)
                if (exception is RepositoryException) {
                    val errorResponse = exception.errorResponse
                    when (errorResponse.code) {
                        CONFIRM_ADDRESS_ERROR -> {
                            // The confirmTypeId is unchanged, so applyConfirmAddressMethod only
                            // updates the field and the view is not told again.
                            applyConfirmAddressMethod(lastConfirmMethod)
                        }
                        CONFIRM_ADDRESS_ATTEMPTS_EXPIRED -> {
                            // This object came from the address's list, so zeroing it removes it
                            // from getNextConfirmAddressMethod. For example, with attempts [0, 3]
                            // the second method is chosen.
                            lastConfirmMethod?.confirmAttempts = 0
                            applyConfirmAddressMethod(getNextConfirmAddressMethod())
                        }
                    }

                    StatHelper.logStat(
                        "ЖКХ. Подтверждение адреса. Ошибка", attr.put(
                            "BE. Ошибка", errorResponse.message
                        )
                    )
                    // Backend errors show their message for 4000; other failures go through
                    // errorProcessing to a toast.
                    viewState.showErrorMessage(errorResponse.message.orEmpty(), 4000)
                } else {
                    val message = errorProcessing(exception)
                    StatHelper.logStat(
                        "ЖКХ. Подтверждение адреса. Ошибка", attr.put(
                            "BE. Ошибка", message
                        )
                    )
                    viewState.showToast(message)
                }
            } else {
                StatHelper.logStat(
                    "ЖКХ. Подтверждение адреса. Успешно", attr
                )
                viewState.onSuccessConfirm()
            }
        }, jkhAddress.addressId, request)
    }

    /**
     * Null means no method has attempts left; it is reported, and the view keeps its current
     * method.
     */
    private fun applyConfirmAddressMethod(method: ConfirmAddressMethod?) {
        if (method == null) {
            ErrorReport.illegalState("Undefined confirm method (lastConfirmMethod: ${lastConfirmMethod?.confirmTypeId})")
            return
        }

        lastConfirmMethod?.let {
            // The type matches the one shown, so only the stored object is refreshed and
            // setConfirmMethod is skipped.
            if (it.confirmTypeId == method.confirmTypeId) {
                lastConfirmMethod = method
                return
            }
        }

        lastConfirmMethod = method
        viewState.setConfirmMethod(method)
    }

    private fun getNextConfirmAddressMethod(): ConfirmAddressMethod? {
        val jkhAddress = jkhAddress ?: return null
        val methods = jkhAddress.confirmTypes
        // Returns the first method whose confirmAttempts is not 0, so list order sets the
        // priority; a null list or no such method yields null.
        methods?.forEach { method ->
            if (method.confirmAttempts != 0) {
                return method
            }
        }
        return null
    }

}
