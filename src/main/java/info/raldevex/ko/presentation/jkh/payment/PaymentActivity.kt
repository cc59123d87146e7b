/*
 * Hosts a web-based payment flow in a WebView and hands its outcome back to the caller as an
 * activity result. Callers start it through one of the companion launchers. These put an address,
 * a payment DTO, verification HTML or a direct URL into intent extras. onCreate copies the first
 * three into the presenter, sets up the WebView with JavaScript, DOM storage, cookies and a
 * CardManager bridge, and loads the URL extra if there is one. Finished pages go to the presenter,
 * which drives the screen through IPaymentJkhScreenView methods such as loadUrl, loadHTMLPage,
 * closeSuccess and closeFail. Load errors set hasError, which decides how backing out is recorded
 * in PayTransaction.
 */
package info.raldevex.ko.presentation.jkh.payment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.databinding.ActivityJkhPaymentBinding
import info.raldevex.ko.presentation.common.WebFragment
import info.raldevex.ko.presentation.common.dialog.CareView
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.jkh.hybrid.BeautifulDialogFragment
import info.raldevex.ko.utils.Tools

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.properties.Delegates

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PaymentActivity :
    ABaseActivity<ActivityJkhPaymentBinding>(ActivityJkhPaymentBinding::class.java, R.id.container),
    IPaymentJkhScreenView {
    /**
     * Extra keys shared by the launchers and the private getters at the bottom, so a key written
     * by a launcher must match the one read in onCreate.
     */
    companion object {
        const val CHOSEN_JKH_ADDRESS_KEY = "CHOSEN_JKH_ADDRESS_KEY"
        const val PAYMENT_DTO_KEY = "PAYMENT_DTO_KEY"

        const val PAYMENT_VERIFY_KEY = "PAYMENT_VERIFY_KEY"

        const val PAYMENT_URL = "PAYMENT_URL"

        /**
         * Both payloads may be null. A null context still builds the intent but starts nothing,
         * because startActivity is reached through a safe call.
         */
        @JvmStatic
        fun show(
            context: Context?,
            jkhWidgetAddress: JkhAddress? = null,
            paymentDTO: PaymentDTO? = null,
        ) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(CHOSEN_JKH_ADDRESS_KEY, jkhWidgetAddress)
            intent.putExtra(PAYMENT_DTO_KEY, paymentDTO)
            context?.startActivity(intent)
        }

        /**
         * Verification mode: onCreate passes the HTML to the presenter as verifyHtml, and no page
         * is loaded from the intent because PAYMENT_URL is not set.
         */
        @JvmStatic
        fun showVerifyScreen(
            context: Context?,
            html: String,
            paymentDTO: PaymentDTO,
        ) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(PAYMENT_VERIFY_KEY, html)
            intent.putExtra(PAYMENT_DTO_KEY, paymentDTO)
            context?.startActivity(intent)
        }

        /**
         * Only this launcher sets PAYMENT_URL, so only it makes onCreate load a page directly.
         */
        @JvmStatic
        fun show(
            context: Context,
            paymentUrl: String,
        ) {
            context.startActivity(
                Intent(context, PaymentActivity::class.java).putExtra(PAYMENT_URL, paymentUrl),
            )
        }
    }

    private val binding get() = viewBinding
    /**
     * Written only by onErrorLoadPage; it holds the URL of the most recent failure.
     */
    private var lastLoadedUrl: String? = null
    private var cardManager: CardManager? = null
    /**
     * The URL last passed to loadUrl, which onPageFinished compares against to set isPageLoaded.
     */
    private var paymentUrl: String? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    /**
     * Returns the Dagger-injected instance, so inject must have run before Moxy asks for the
     * presenter; otherwise the lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    private var timeWhenCreated by Delegates.notNull<Long>()
    private var hasError = false
    /**
     * Becomes true once a finished page's URL equals paymentUrl exactly.
     */
    private val isPageLoaded = AtomicBoolean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        showBackArrowAtToolbar(true)
        setToolbarTitle("Оплата")

        // Each value may be null, depending on which launcher started the activity.
        presenter.chosenAddress = getJkhAddress()
        presenter.paymentDTO = getPaymentDTO()
        presenter.verifyHtml = getVerifyHtml()

        val settings = binding.paymentWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true

        // setAcceptCookie is app-wide, while third-party cookies are enabled for this WebView
        // only.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.paymentWebView, true)

        // The bridge is registered before any load, because addJavascriptInterface only takes
        // effect for pages loaded afterwards.
        cardManager = CardManager(binding.paymentWebView)
        binding.paymentWebView.addJavascriptInterface(cardManager, CardManager.NAME)

        timeWhenCreated = Date().time

        binding.paymentWebView.webViewClient =
            object : WebViewClient() {
                override fun onLoadResource(
                    view: WebView,
                    url: String,
                ) {
                    super.onLoadResource(view, url)
                    // Any resource request clears the flag, so a recorded failure is forgotten as
                    // soon as another resource starts loading.
                    hasError = false
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    super.onPageFinished(view, url)

                    presenter.onUrlLoaded(url)
                    if (url == paymentUrl) {
                        isPageLoaded.set(true)
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    super.onReceivedError(view, request, error)
                    // Subresource failures are ignored here, so they neither notify the presenter
                    // nor set hasError.
                    if (!request.isForMainFrame) return

                    // This is the failing main-frame request's URL, while the
                    // HTTP and SSL handlers record the page URL.
                    val url = request.url

                    presenter.onOpenUrlError()
                    onErrorLoadPage(url.toString())
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse,
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)

                    // Unlike onReceivedError, an HTTP error on any request, subresources included,
                    // marks the page as failed. It records the view's current URL, or "undefined"
                    // when there is none.
                    onErrorLoadPage(view.url ?: "undefined")
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError,
                ) {
                    // Untrusted chains are accepted only when they verify against the bundled CA certificates
                    if (error.primaryError == SslError.SSL_UNTRUSTED) {
                        val trustManager =
                            WebFragment.checkCerts(
                                view.context,
                                error,
                                listOf(R.raw.russian_trusted_sub_ca, R.raw.russian_trusted_root_ca),
                            )
                        if (trustManager) {
                            handler.proceed()
                            return
                        }
                    }

                    // The default WebViewClient handling cancels the request, so the page does not
                    // load.
                    super.onReceivedSslError(view, handler, error)

                    onErrorLoadPage(view.url ?: "undefined")
                }
            }

        // Runs only when PAYMENT_URL was supplied.
        getUrl()?.let {
            paymentUrl = it
            loadUrl(it)
        }
    }

    override fun showErrorActionView(
        message: String?,
        action: () -> Unit,
    ) {
        setVisibility(binding.errorWithRetry, true)
        setVisibility(binding.paymentWebView, false)
        binding.errorWithRetry.tvErrorMessage.text = message
        // The listener is replaced on each call, so only the latest retry action runs.
        binding.errorWithRetry.btnRetry.setOnClickListener {
            action()
        }
    }

    override fun hideErrorActionView() {
        setVisibility(binding.errorWithRetry, false)
        setVisibility(binding.paymentWebView, true)
    }

    override fun showError(message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    override fun showLoadingProgress(show: Boolean) {
        // Any progress change also hides the error panel and shows the WebView again.
        super.showLoadingProgress(show)
        setVisibility(binding.errorWithRetry, false)
        setVisibility(binding.paymentWebView, true)
    }

    override fun loadUrl(url: String) {
        setVisibility(binding.paymentWebView, true)
        // Set before loading, so that onPageFinished can match the finished URL against it.
        paymentUrl = url
        binding.paymentWebView.loadUrl(url)
        // Parsing and script loading come after the load has started. Failures are only logged,
        // and a URL without a host passes null to loadScripts.
        try {
            val uri = Uri.parse(url)
            cardManager?.loadScripts(uri.host)
        } catch (t: Throwable) {
            t.logStackTrace()
        }
    }

    override fun loadHTMLPage(html: String) {
        // With the "base64" encoding, characters such as '#' and '%' in the HTML are not read as
        // URL syntax by loadData.
        binding.paymentWebView.loadData(
            Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
            "text/html; charset=utf-8",
            "base64",
        )
    }

    private fun onErrorLoadPage(url: String) {
        lastLoadedUrl = url
        hasError = true
    }

    override fun closeSuccess() {
        // The activity finishes only after the user confirms the dialog and the CareView callback
        // runs.
        PayTransaction.stepSuccess()
        Tools.showMaterialDialog(
            context = this,
            message = resources.getString(R.string.jkh_pay_success),
            title = null, positiveButtonTitle = "ОК", negativeButtonTitle = null, negativeButtonBlock = null,
            positiveButtonBlock = {
                setResult(Activity.RESULT_OK, Intent())

                CareView.show(this) {
                    finish()
                }
            },
        )
    }

    override fun closeFail(message: String) {
        PayTransaction.stepError()
        showToast(message)

        // A cancelled result carries the failure message under this extra key.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("info.goodline.payment.fail_message", message))
        finish()
    }

    override fun onBackPressed() {
        if (hasError) {
            super.onBackPressed()
        }

        BeautifulDialogFragment()
            .setTitle(R.string.cancel_payment_message)
            .addButton(
                R.string.btn_cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(
                        dialog: DialogInterface?,
                        which: Int,
                    ) {
                        dialog?.dismiss()
                    }
                },
            )
            .addButton(
                R.string.btn_break,
                object : DialogInterface.OnClickListener {
                    override fun onClick(
                        dialog: DialogInterface?,
                        which: Int,
                    ) {
                        // Breaking off records an error if a load failure is still flagged, and a
                        // success otherwise.
                        if (hasError) PayTransaction.stepError()
                        else PayTransaction.stepSuccess()
                        dialog?.dismiss()
                        finish()
                    }
                },
            ).show(supportFragmentManager, "Reject payment action")
    }

    override fun isEnableRightMenu() = false

    /**
     * Returns null when the extra was not put by the launcher that was used.
     */
    private fun getJkhAddress(): JkhAddress? = intent?.getParcelableExtra(CHOSEN_JKH_ADDRESS_KEY)

    private fun getPaymentDTO(): PaymentDTO? = intent?.getParcelableExtra(PAYMENT_DTO_KEY)

    private fun getVerifyHtml(): String? = intent?.getStringExtra(PAYMENT_VERIFY_KEY)

    private fun getUrl(): String? = intent?.getStringExtra(PAYMENT_URL)
}
