/*
 * Hosts a full-screen WebView in a fragment that loads either a URL or an inline HTML string taken
 * from its arguments, with a progress bar shown while a page loads. The companion factories build
 * those arguments. An optional JavaScript object and a list of raw certificate resource ids cannot
 * go into the arguments, so they are parked in static maps under a random UUID key that the
 * arguments carry instead. onViewCreated calls loadUrl, which applies the overridable settings,
 * installs the view client, the chrome client and the "Native" bridge, and then starts loading.
 * The chrome client turns JS dialogs, permission requests and the file chooser into native dialogs
 * and calls on the hosting activity.
 */
package soft.eac.appmvptemplate.common.view

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import java.io.File
import java.security.GeneralSecurityException
import java.util.UUID

import javax.security.cert.CertificateException
import javax.security.cert.X509Certificate

import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.common.Photo
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.views.ABaseFragment

/**
 * Фрагмент с WebView.<br>
 * В параметры фрагмента ARG_LINK можно добавить ссылку, которая будет загружена
 * в WebView
 */
open class WebFragment : ABaseFragment<ViewBinding>() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun intent(context: Context, link: String, api: Pair<String, Any>? = null, certs: List<Int>? = null) =
            FragmentContainerActivity.intent(
                context,
                WebFragment::class.java,
                hashMapOf<String, String>().also {
                    it[ARG_LINK] = link
                    // One key serves both maps, so when api and certs are both given, the same
                    // UUID string is stored under ARG_USER_API_KEY and ARG_USER_CERT_LIST; the
                    // objects live only in the static maps of this process.
                    val key = UUID.randomUUID().toString()
                    if (api != null) {
                        it[ARG_USER_API_KEY] = key
                        userApi[key] = api
                    }
                    if (certs != null) {
                        it[ARG_USER_CERT_LIST] = key
                        userCert[key] = certs
                    }
                }
            )

        @JvmStatic
        @JvmOverloads
        fun show(context: Context, link: String, api: Pair<String, Any>? = null, certs: List<Int>? = null) {
            context.startActivity(intent(context, link, api, certs))
        }

        /**
         * Produces the same arguments as intent, but as a Bundle for attaching the fragment
         * directly.
         */
        @JvmStatic
        @JvmOverloads
        fun linkBundle(link: String, api: Pair<String, Any>? = null, certs: List<Int>? = null) = Bundle().also {
            it.putString(ARG_LINK, link)
            val key = UUID.randomUUID().toString()
            if (api != null) {
                it.putString(ARG_USER_API_KEY, key)
                userApi[key] = api
            }
            if (certs != null) {
                it.putString(ARG_USER_CERT_LIST, key)
                userCert[key] = certs
            }
        }

        // аргументы для загрузки содержимого из строки HTML
        @JvmStatic
        @JvmOverloads
        fun contentBundle(html: String, api: Pair<String, Any>? = null, certs: List<Int>? = null) = Bundle().also {
            // onViewCreated checks ARG_LINK first, so this HTML is shown only when the bundle has
            // no link.
            it.putString(ARG_HTML, html)
            val key = UUID.randomUUID().toString()
            if (api != null) {
                it.putString(ARG_USER_API_KEY, key)
                userApi[key] = api
            }
            if (certs != null) {
                it.putString(ARG_USER_CERT_LIST, key)
                userCert[key] = certs
            }
        }

        /**
         * Reads a CA certificate from the raw resource certs and checks that the server
         * certificate in error is signed by its public key; the result is true only when verify
         * throws nothing. The two caught exception types give false; other exceptions, such as a
         * missing resource, are not caught here.
         */
        @JvmStatic
        fun checkCert(context: Context, error: SslError, certs: Int): Boolean {
            try {
                val inputStream = context.resources.openRawResource(certs)
                val caCert = X509Certificate.getInstance(inputStream.readBytes())

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q the platform exposes the X509 form directly; a null
                    // certificate is turned into CertificateException, so the method answers
                    // false.
                    error.certificate.x509Certificate?.verify(caCert.publicKey) ?: throw CertificateException()
                } else {
                    // Below Q the encoded certificate is only reachable through the saveState
                    // bundle; if that bundle has no "x509-certificate" bytes, the method answers
                    // false.
                    val encoded = SslCertificate.saveState(error.certificate)
                        .getByteArray("x509-certificate") ?: throw CertificateException()
                    X509Certificate.getInstance(encoded).verify(caCert.publicKey)
                }
            } catch (e: CertificateException) {
                e.printStackTrace()
                return false
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * True as soon as any resource id verifies; a null error or an empty list gives false.
         */
        @JvmStatic
        fun checkCerts(context: Context, error: SslError?, certs: List<Int>) =
            error?.let { er -> certs.any { checkCert(context, er, it) } } ?: false

        // список параметров в строке..
        private fun certSplit(value: String) =
            value.split(",").map {
                val pair = it.split('=')
                pair[0] to ( if (pair.size > 1) pair[1] else "" )
            }

        // найти конкретный параметр - поиск нужно сделать не по позиции а по значению какого то параметра
        private fun certParam(value: String, name: String) =
            certSplit(value).firstOrNull { it.first == name }?.second ?: ""

        /**
         * Keyed by the UUID stored in the arguments; each value is a JS interface name paired with
         * the object exposed under it.
         */
        private val userApi = LinkedHashMap<String, Pair<String, Any>>()
        private val userCert = LinkedHashMap<String, List<Int>>()

        const val ARG_HTML = "ARG_HTML"
        const val ARG_LINK = "ARG_LINK"
        private const val ARG_USER_API_KEY = "ARG_USER_API_KEY"
        private const val ARG_USER_CERT_LIST = "ARG_USER_CERT_LIST"
    }

    //region ============================================ View ========================================================

    protected lateinit var webView: WebView
    /**
     * A horizontal indeterminate bar pinned to the bottom, hidden until onPageStarted.
     */
    private lateinit var loading: ProgressBar

    /**
     * The layout is built in code with no inflation; the progress bar is added after the WebView,
     * so it is drawn over the page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            webView = WebView(context).also {
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }

            loading = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                isIndeterminate = true
                gone(this)
            }

            addView(loading, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.BOTTOM
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            // Each argument is read twice; the empty fallback cannot reach loading, because
            // loadUrl returns on blank data.
            getLink() != null -> loadUrl(getLink() ?: "", false)
            getHtml() != null -> loadUrl(getHtml() ?: "", true)
        }
    }

    //endregion

    open fun provideWebViewClient(context: Context) = object : WebViewClient() {
        // Shows the progress bar for every page start, including redirects, and onPageFinished
        // hides it again.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            visible(loading)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            gone(loading)
            // место для debug-точки когда страница отработала
        }

        // Only SSL_UNTRUSTED errors are checked against the certificates from the arguments. On a
        // match the load proceeds and the method returns before super. Otherwise a dialog shows
        // the certificate, and every unmatched case falls through to the default WebViewClient
        // handling, which cancels the load.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (error?.primaryError == SslError.SSL_UNTRUSTED) {
                if (checkCerts(context, error, getUserCerts())) {
                    handler?.proceed()
                    return
                }
                else {
                    AlertDialog.Builder(context)
                        .setTitle("Ошибка сертификата")
                        .setMessage(error.certificate.toString())
                        .show()
                }
            }
            super.onReceivedSslError(view, handler, error)
        }

        // Every URL handed to this callback is sent out as an ACTION_VIEW intent, and true stops
        // the WebView from loading it. If no activity accepts it, or parsing throws, false lets
        // the WebView load it itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    open fun provideWebChromeClient(context: Context) = object : WebChromeClient() {
        // Returning true tells the WebView that the dialog is handled. The script stays blocked
        // until result is confirmed or cancelled, which is why back or outside dismissal also
        // cancels.
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?) = AlertDialog.Builder(context)
            .setTitle("Alert")
            .setOnCancelListener { result?.cancel() }
            .setMessage(message ?: "Ошибка: Текст сообщения не передан")
            .setPositiveButton("ok") { _, _ -> result?.confirm() }
            .setNegativeButton("cancel") { _, _ -> result?.cancel() }
            .show()
            .let { true }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?) = AlertDialog.Builder(context)
            .setTitle("Confirm")
            .setOnCancelListener { result?.cancel() }
            .setMessage(message ?: "Ошибка: Текст сообщения не передан")
            .setPositiveButton("ok") { _, _ -> result?.confirm() }
            .setNegativeButton("cancel") { _, _ -> result?.cancel() }
            .show()
            .let { true }

        // Inside run, resources is request.resources, the web permission ids. The user's answer
        // grants all of them or denies the whole request.
        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.run {
                runRequestPermissions(resources) {
                    if (it) request.grant(request.resources) else request.deny()
                }
            }
        }

        // Prints the page's console output to stdout with its source and line. A null message
        // returns false so the default handling applies.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            val message = consoleMessage?.let {
                "js.log[${it.sourceId()} (${it.lineNumber()})]: ${it.message()}"
            } ?: return false
            println(message)
            return true
        }

        // The filePathCallback must receive a value so the page's file input is not left waiting.
        // Each path below ends in exactly one onReceiveValue call, with an empty array meaning no
        // files.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Images without a path are dropped, so picking three images of which one has a null
            // path returns two file URIs. A null list yields an empty array.
            val function: (List<Photo.Image>?) -> Unit = { list ->
                list?.also {
                    filePathCallback?.onReceiveValue(
                        list.mapNotNull { img ->
                            img.path?.let { Uri.fromFile(File(it)) }
                        }.toTypedArray()
                    )
                } ?: filePathCallback?.onReceiveValue(emptyArray())
            }

            // The picker is offered only when the activity implements
            // IPermissionAndResultProvider. Position 0 goes to the camera and 1 to the gallery.
            // The dialog cannot be cancelled, so the user must choose a source or press Отмена.
            return this@WebFragment.activity
                ?.takeIf { it is IPermissionAndResultProvider }
                ?.let { activity ->
                    val provider = activity as IPermissionAndResultProvider
                    AlertDialog.Builder(activity)
                        .setTitle("Прикрепить файл")
                        .setCancelable(false)
                        .setItems(arrayOf("С камеры", "Из галереи")) { _, position ->
                            when (position) {
                                0 -> Photo.fromCamera(provider, function)
                                1 -> Photo.fromGallery(provider, function)
                                else -> return@setItems
                            }
                        }
                        .setNegativeButton("Отмена") { _, _ -> filePathCallback?.onReceiveValue(emptyArray()) }
                        .show()
                    true
                } ?: run {
                filePathCallback?.onReceiveValue(emptyArray())
                false
            }
        }
    }

    open class NativeAPI(private val context: Context) {
        var onCloseListener: (() -> Unit)? = null

        @JavascriptInterface
        fun openUrl(url: String) = Tools.openUrl(context, url)

        @JavascriptInterface
        fun close() {
            onCloseListener?.invoke()
        }
    }

    /**
     * By default a JS call to Native.close() finishes the hosting activity.
     */
    open fun provideNativeAPI() = NativeAPI(requireContext()).also {
        it.onCloseListener = {
            activity?.finish()
        }
    }

    /**
     * Does nothing while the fragment is detached or the data is blank. Settings, clients and JS
     * interfaces are all set before loading, because interfaces added with addJavascriptInterface
     * become visible to a page only when it loads.
     */
    private fun loadUrl(data: String, isHtml: Boolean) {
        val context = context ?: return
        if (data.isBlank()) return

        webView.settings.apply {
            javaScriptEnabled = javaScriptEnabled()
            domStorageEnabled = domStorageEnabled()
            databaseEnabled = databaseEnabled()
        }

        webView.webViewClient = provideWebViewClient(context)
        webView.webChromeClient = provideWebChromeClient(context)

        webView.addJavascriptInterface(provideNativeAPI(), "Native")

        getUserApi()?.also {
            // The user pair is used as (JS name, object), so Pair("App", obj) becomes window.App
            // in the page.
            webView.addJavascriptInterface(it.second, it.first)
        }

        if (isHtml) {
            // The string itself is the page content, treated as text/html in UTF-8.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        }
        else {
            webView.loadUrl(data)
        }
    }

    //region ============================================ Back navigation ========================================================

    override fun onBackPressed() = if (webView.canGoBack()) {
        webView.goBack()
        true
    } else {
        super.onBackPressed()
    }

    //endregion

    //region ============================================ Arguments functions ========================================================

    private fun getLink() = arguments?.getString(ARG_LINK)

    private fun getHtml() = arguments?.getString(ARG_HTML)

    /**
     * A key with no entry in the map gives null, so no extra interface is added.
     */
    private fun getUserApi() = arguments?.getString(ARG_USER_API_KEY)?.let { userApi[it] }

    /**
     * A missing key gives an empty list, so checkCerts answers false and untrusted certificates
     * are not accepted.
     */
    private fun getUserCerts() = arguments?.getString(ARG_USER_CERT_LIST)?.let { userCert[it] } ?: emptyList()

    //endregion

    //region ============================================ settings ========================================================

    open fun javaScriptEnabled(): Boolean = true

    /**
     * Like the other settings hooks, this is read on every loadUrl call and can be overridden in a
     * subclass.
     */
    open fun domStorageEnabled(): Boolean = true

    open fun databaseEnabled(): Boolean = false

    //endregion
}
