/*
 * Runs a web-based utility payment for one address. On first attach it either loads prepared HTML
 * or asks the repository for a payment URL built from the chosen address and payment data, and the
 * view shows that page. The view reports each loaded URL back through onUrlLoaded. When the
 * success URL appears, an order id is taken from its query and checked through one of two
 * repository calls. Results are logged to stats with the address. Failures show a retry action
 * that re-runs the step that failed, and success closes the screen and emits true on
 * subjectFilterState.
 */
package info.raldevex.ko.presentation.jkh.payment

import android.net.Uri

import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.app.Log
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PayResult
import info.raldevex.ko.data.model.rest.jkh.PayUrl
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.domain.repository.common.exception.RepositoryException
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.IOException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class PaymentPresenter @Inject constructor(
    private val repository: IJkhRepository,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
    val subjectFilterState: PublishSubject<Boolean>
) :
    ABasePresenter<IPaymentJkhScreenView>() {
    /**
     * getPayUrl requests a URL only when this is set; its town, street, house and flat also form
     * the address attribute in both stat events.
     */
    var chosenAddress: JkhAddress? = null
    var paymentDTO: PaymentDTO? = null
    /**
     * When non-null, this page is shown in place of a requested URL, and both stat events add a
     * payment-method attribute.
     */
    var verifyHtml: String? = null
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoadingProgress(true)
        getPayUrl()
    }

    fun getPayUrl() {
        // Without payment data nothing can be requested, so the spinner is hidden and an error
        // with a retry of this same method is shown.
        if (paymentDTO == null) {
            viewState.showErrorActionView("Ошибка при получении страницы оплаты") {
                getPayUrl()
            }
            viewState.showLoadingProgress(false)
            return
        }
        // Prepared HTML takes precedence, so no repository call is made in that case.
        if (verifyHtml != null){
            viewState.loadHTMLPage(verifyHtml!!)
            return
        }
        chosenAddress?.let {
            repository.getPayUrl(
                SubRX<PayUrl> { payUrl, exception ->
                    if (payUrl?.payurl.isNullOrEmpty() || exception != null) {
                        onPayError(errorProcessing(exception))
                        viewState.showLoadingProgress(false)
                        viewState.showErrorActionView(errorProcessing(exception)) {
                            viewState.showLoadingProgress(true)
                            getPayUrl()
                        }
                    } else
                        viewState.loadUrl(payUrl?.payurl!!)
                },
                it.addressId,
                paymentDTO!!
            )
        }
    }

    fun onUrlLoaded(url: String) {
        Log.d("tag", "url loaded = $url")
        viewState.showLoadingProgress(false)
        // Success is detected by substring match on the loaded URL, so any redirect containing
        // this path triggers verification.
        if (url.contains("://payments.example/api/v1/pay_success")) {
            // The query key comes from remote config; a missing key or a parse error yields an
            // empty id.
            val id = getQueryParameter(FbRemoteCfg.orderIdQueryKey, url)
            Log.d("tag", "payment typeId = $id")
            viewState.showLoadingProgress(true)
            paymentDTO?.let{
                // The payment data's automation center decides which backend verifies the order;
                // for example, ACID_URAL_SIB goes to checkUralSibPayment.
                if (it.automationCenterId == JkhAddress.ACID_URAL_SIB)
                    checkUralSibPayment(id)
                else
                    checkPayment(id)
            }
        }
    }

    private fun checkPayment(paymentID: String) {
        repository.checkPayment(
            SubRX<PayResult> { it, t ->
                viewState.showLoadingProgress(false)
                if (t != null) {
                    onPayError(getErrorText(t))
                    viewState.showErrorActionView(getErrorText(t)) {
                        viewState.showLoadingProgress(true)
                        checkPayment(paymentID)
                    }
                    return@SubRX
                }
                // Only status 1 is success; any other status or a null result closes the screen as
                // failed, with an empty message when none was sent.
                if (it != null && it.status == 1) {
                    onPaySuccess()
                    return@SubRX
                }
                viewState.closeFail(it?.message.orEmpty())
                onPayError(it?.message)
            },
            paymentID
        )
    }

    private fun checkUralSibPayment(paymentID: String) {
        repository.checkUralSibPayment(
            SubRX<PayResult> { it, t ->
                viewState.showLoadingProgress(false)
                if (t != null) {
                    onPayError(getErrorText(t))
                    viewState.showErrorActionView(getErrorText(t)) {
                        viewState.showLoadingProgress(true)
                        checkUralSibPayment(paymentID)
                    }
                    return@SubRX
                }
                // Same rule as in checkPayment: status 1 succeeds, everything else closes with the
                // returned message.
                if (it != null && it.status == 1) {
                    onPaySuccess()
                    return@SubRX
                }
                viewState.closeFail(it?.message.orEmpty())
                onPayError(it?.message)
            },
            paymentID
        )
    }

    fun onPaySuccess() {
        StatHelper.logStat(
            "ЖКХ. Успешная оплата",
            StatAttr()
                .put(
                    "ЖКХ - Адрес (город + улица + дом + квартира)",
                    "${chosenAddress?.town} ${chosenAddress?.street} ${chosenAddress?.house} ${chosenAddress?.flat}"
                )
                .also { attr ->
                    if (verifyHtml != null)
                        attr.put(
                            "способ оплаты",
                            "Google Pay"
                        )
                }
        )
        viewState.closeSuccess()
        // Emits true on the shared subject so its subscribers learn that a payment went through.
        subjectFilterState.onNext(true)
    }

    fun onPayError(errorMessage: String?) {
        StatHelper.logStat(
            "ЖКХ. Ошибка при оплате",
            StatAttr()
                .put(
                    "ЖКХ - Адрес (город + улица + дом + квартира)",
                    "${chosenAddress?.town} ${chosenAddress?.street} ${chosenAddress?.house} ${chosenAddress?.flat}"
                )
                .put(
                    "BE. Сообщение",
                    errorMessage
                )
                .also { attr ->
                    if (verifyHtml != null)
                        attr.put(
                            "способ оплаты",
                            "Google Pay"
                        )
                }
        )
    }

    private fun getErrorText(t: Throwable): String {
        logStackTrace(t)
        return when (t) {
            is RepositoryException -> {
                // A server-supplied message wins; otherwise the cause picks the text, and
                // UnknownHostException is tested before IOException because it is a subclass and
                // would otherwise get the generic network text.
                if (t.errorResponse?.message != null) t.errorResponse!!.message!!
                else
                    when (t.cause) {
                        is UnknownHostException -> "Нет подключения к интернету"
                        is IOException -> "Ошибка сети"
                        else -> "Неизвестная ошибка"
                    }
            }
            else -> {
                "Неизвестная ошибка"
            }
        }
    }

    fun onOpenUrlError() {
        viewState.showLoadingProgress(false)
        viewState.showToast("Ошибка при загрузке")
    }

    private fun getQueryParameter(key: String, url: String): String {
        var id = ""
        try {
            // Trims every character at or below space from both ends; for example, a value of " 42
            // " becomes "42".
            Uri.parse(url).getQueryParameter(key)?.let { id = it.trim { c -> c <= ' ' } }
        } catch (e: Exception) {
            logStackTrace(e)
        }
        return id
    }
}
