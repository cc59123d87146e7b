/*
 * Shows a web page in a WebView inside FragmentContainerActivity and links that page to the app
 * through a JavaScript object named "Native". The static intent builders put the link, an optional
 * user key and a background colour into the arguments. A caller's IWebViewArgs object is parked in
 * a static map, and only its random key goes into the arguments. loadUrl sets up the WebView
 * clients for SSL errors, non-http schemes, native dialogs, permissions, file picking and
 * fullscreen video. It also injects a script fetched from the deep-link repository after the page
 * finishes loading. NativeAPI answers page calls, and for asynchronous results it evaluates
 * NativeCallback functions through syncCallback. Metrics sent by the page are kept in a static
 * field and logged when the fragment is destroyed.
 */
package info.raldevex.ko.presentation.common

import android.Manifest
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.databinding.FragmentWebBinding
import info.raldevex.ko.domain.deeplink.IDeepLinkRepository
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.presentation.main.feed.widgets.vote.VoteMKDView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import java.io.File
import java.security.GeneralSecurityException
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.security.cert.CertificateException
import javax.security.cert.X509Certificate

import kotlin.concurrent.thread
import kotlin.math.absoluteValue

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.common.Photo
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.common.view.FragmentContainerActivity
import soft.eac.appmvptemplate.views.ABaseFragment

/**
 * The fragment and its nested classes share the companion's static state, so a value set by one
 * screen's page can be read by another instance until it is reset.
 */
class WebFragment : ABaseFragment<FragmentWebBinding>(FragmentWebBinding::class.java) {

    /**
     * Intent arguments here are a map of strings, so a callback object cannot travel in them
     * directly. It is stored in webArguments, and only its UUID key travels as
     * ARG_CALLBACK_MAP_KEY.
     */
    companion object {
        /**
         * When true, loadUrl shows the bundled test page instead of the link, and onPageStarted
         * stops before any external-scheme redirection.
         */
        private const val IS_TEST_MODE = false
        private const val ARG_LINK = "ARG_LINK"
        private const val ARG_USER_KEY = "ARG_USER_KEY"
        private const val ARG_CALLBACK_MAP_KEY = "ARG_CALLBACK_MAP_KEY"
        private const val ARG_BACKGROUND_COLOR = "ARG_BACKGROUND_COLOR"

        private val webArguments = hashMapOf<String, IWebViewArgs>()

        /**
         * Set by NativeAPI.setMetricsAttrs from the page, then logged and reset to null in
         * onDestroy. Because it is static, the value is shared by every WebFragment instance.
         */
        private var metricsFromWeb: MetricsFromWeb? = null

        @JvmStatic
        fun intent(
            context: Context, link: String,
            userKey: String? = null
        ): Intent {
            // The keys match those read back by getLink and getUserKey. A null user key is left
            // out rather than stored as null.
            val args = hashMapOf(ARG_LINK to link)
            userKey?.let { args[ARG_USER_KEY] = it }
            return FragmentContainerActivity.intent(context, WebFragment::class.java, args)
        }

        @JvmStatic
        fun intent(
            context: Context, link: String
        ): Intent {
            return intent(context, link, userKey = null)
        }

        @JvmStatic
        fun intent(
            context: Context, link: String, call: IWebViewArgs?,
            backgroundColor: String?
        ): Intent {
            return intent(context, link, null, call, backgroundColor)
        }

        @JvmStatic
        fun intent(
            context: Context, link: String,
            userKey: String? = null,
            call: IWebViewArgs?,
            backgroundColor: String?
        ): Intent {
            val args = hashMapOf(ARG_LINK to link)
            userKey?.let { args[ARG_USER_KEY] = it }
            backgroundColor?.let { args[ARG_BACKGROUND_COLOR] = it }
            if (call != null) {
                // A fresh random key per call keeps two open screens from overwriting each other's
                // callback in the shared map.
                val rnd = UUID.randomUUID().toString()
                webArguments[rnd] = call
                args[ARG_CALLBACK_MAP_KEY] = rnd
            }
            return FragmentContainerActivity.intent(context, WebFragment::class.java, args)
        }

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context, link: String,
            userKey: String? = null,
            call: IWebViewArgs? = null,
            backgroundColor: String? = null
        ) {
            context.startActivity(intent(context, link, userKey, call, backgroundColor))
        }

        /**
         * Splits a distinguished-name style string on commas, then each item on '='. For example,
         * "CN=a,O=b" gives [("CN","a"), ("O","b")]. An item without '=' gets an empty value, and
         * for "a=b=c" the pair is ("a","b").
         */
        @JvmStatic
        fun certSplit(value: String): List<Pair<String, String>> {
            val result = arrayListOf<Pair<String, String>>()
            value.split(',').forEach { item ->
                val params = item.split('=')
                result.add(params[0] to (if (params.size > 1) params[1] else ""))
            }
            return result
        }

        /**
         * Returns the value of the first pair whose key equals name exactly, or "" when none does.
         * certParam("CN=a,O=b", "O") is "b", but in "CN=a, O=b" the second key is " O", with its
         * space, so "O" yields "".
         */
        @JvmStatic
        fun certParam(value: String, name: String): String {
            return certSplit(value)
                .firstOrNull { it.first == name }
                ?.second.orEmpty()
        }

        /**
         * Returns true when the server certificate's signature verifies with the public key of the
         * certificate in raw resource certs, and false on a missing certificate or a failed
         * verification. Exceptions of other types, such as a missing resource, reach the caller.
         */
        @JvmStatic
        fun checkCert(context: Context, error: SslError, certs: Int): Boolean =
            try {
                // The whole resource is read into memory and parsed with the legacy
                // javax.security.cert API, which only needs the public key here.
                val cert = context.resources.openRawResource(certs)
                    .let { inputStream -> X509Certificate.getInstance(inputStream.readBytes()) }
                when {
                    // From API 29 SslCertificate exposes its X509 form directly. A null there is
                    // turned into CertificateException so the method returns false.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        error.certificate.x509Certificate
                            ?.verify(cert.publicKey) ?: throw CertificateException()
                        true
                    }
                    else -> {
                        // Before API 29 the DER bytes are recovered from the Bundle that
                        // SslCertificate.saveState writes, under the "x509-certificate" key.
                        val encoded = SslCertificate.saveState(error.certificate)
                            .getByteArray("x509-certificate") ?: throw CertificateException()
                        X509Certificate.getInstance(encoded).verify(cert.publicKey)
                        true
                    }
                }
            } catch (e: CertificateException) {
                e.printStackTrace()
                false
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
                false
            }

        /**
         * A null error, or an empty list, gives false. Otherwise it stops at the first resource
         * that verifies.
         */
        fun checkCerts(context: Context, error: SslError?, certs: List<Int>): Boolean {
            if (error == null) {
                return false
            }
            return certs.any { checkCert(context, error, it) }
        }
    }

    /**
     * Filled by inject() through the profile component. Reading it, or deepLinkRepository, before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profileStorage: IProfileStorage

    @Inject
    lateinit var deepLinkRepository: IDeepLinkRepository

    val binding: FragmentWebBinding
        get() = viewBinding

    override fun inject() {
        App.components.profileComponent.inject(this)
    }

    /**
     * Loads the link from the arguments, applies the optional background colour and wires the
     * close button. It also arranges for the caller's onCloseActivity to run when the host
     * activity is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getLink()?.also { link ->
            loadUrl(link)
            // The stat event records that the web view was opened, with the link as its "url"
            // attribute.
            StatHelper.logStat("Открыл вебвью.", StatAttr("url" to link))
        }

        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
        // text it cannot parse.
        getBackgroundColor()?.also { binding.webView.setBackgroundColor(Color.parseColor(it)) }

        binding.bgvClose.setOnClickListener { activity?.finish() }

        // The observer watches the activity, not the fragment. onCloseActivity therefore follows
        // the host's destruction, for example after the close button or NativeAPI.close calls
        // finish().
        requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                getWebArguments()?.onCloseActivity()
                lifecycle.removeObserver(this)
            }
        })
    }

    override fun onDestroy() {
        // Only metrics the page actually sent are logged. Clearing the static field keeps the next
        // screen from logging them again.
        metricsFromWeb?.also {
            StatHelper.logStat("Закрыл вебвью.", it.toStatAttr())
            metricsFromWeb = null
        }
        // destroy() releases the WebView's native resources, so the view must not be used after
        // this.
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Wraps the script as "javascript:NativeCallback.<script>;". For example,
     * syncCallback("cb(true, \"location\")") runs NativeCallback.cb(true, "location") in the page.
     * It returns true once evaluation is queued and false if evaluateJavascript throws. The page's
     * result only arrives later, in the logging lambda.
     */
    fun syncCallback(jsScript: String): Boolean = try {
        val js = "javascript:NativeCallback.$jsScript;"
        println("Run JS: $js")
        binding.webView.evaluateJavascript(js) {
            println("Run JS - result: $it")
        }
        true
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }

    private fun loadUrl(url: String) {
        // Nothing is loaded when the fragment is detached or the link is empty. In that case
        // nativeApi is never assigned.
        val ctx = context ?: return
        if (url.isEmpty()) {
            return
        }

        // The script is fetched concurrently with the page load. The circle loader appears only
        // when a script exists and is hidden once the script has run in onPageFinished.
        val jsScript = lifecycleScope.async {
            deepLinkRepository.getScript(url).also {
                if (it != null) {
                    binding.flCircleLoader.visible()
                }
            }
        }
        // The deferred resolves once per loadUrl. After the first finished page has run the
        // script, later onPageFinished calls see the same string and skip it.
        var executedJsScript: String? = null

        with(binding.webView.settings) {
            // A text zoom of 100 stops the system font scale from enlarging page text. DOM storage
            // and JavaScript are needed by the pages and by the Native bridge.
            textZoom = 100
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        // This is null when the host activity does not implement the interface. Geolocation
        // prompts then get no answer, and NativeAPI permission requests throw.
        val requestPermissions = activity as? IOnRequestPermissionsResultProvider

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedClientCertRequest(
                view: WebView?,
                request: ClientCertRequest?
            ) {
                super.onReceivedClientCertRequest(view, request)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Only an untrusted-chain error is checked against the bundled certificates.
                // Expired, mismatched or other errors go straight to the default handling, which
                // cancels the load.
                val isCertErr = error?.primaryError == SslError.SSL_UNTRUSTED

                if (error != null && handler != null && isCertErr) {
                    if (checkCerts(requireContext(), error, listOf(R.raw.russian_trusted_sub_ca, R.raw.russian_trusted_root_ca))) {
                        handler.proceed() // Ignore ssl error
                        return
                    }

                    // When neither bundled certificate verifies, the certificate description is
                    // shown. Execution then falls through to super, so the load is still
                    // cancelled.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Ошибка сертификата")
                        .setMessage(error.certificate.toString())
                        .show()
                }

                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // pageUrl feeds isOnLinkOrigin, which getToken checks from the bridge thread.
                pageUrl = url
                visible(binding.flLoading)
                visible(binding.bgvClose)
                if (IS_TEST_MODE) return
                else if (url != null && !url.startsWith("http", true)) {
                    try {
                        ctx.startActivity(
                            Intent(Intent.ACTION_VIEW).setData(
                                Uri.parse(url)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        return
                    }
                    activity?.finish()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                gone(binding.flLoading)

                // The close button stays after loading only when the link's query has
                // ongoingCloseButton=true.
                if (!ongoingCloseButton) {
                    gone(binding.bgvClose)
                }

                lifecycleScope.launch {
                    // await suspends until the repository answers. Because the coroutine lives in
                    // lifecycleScope, it is cancelled if the fragment is destroyed first.
                    jsScript.await()?.also {
                        if (it != executedJsScript) {
                            binding.webView.evaluateJavascript("javascript:$it") {
                                binding.flCircleLoader.gone()
                            }
                            executedJsScript = it
                        }
                    }
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells WebView the app shows the dialog itself. Every exit, including
            // back or an outside tap through the cancel listener, calls confirm or cancel, which
            // releases the page's blocked alert() call.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                AlertDialog.Builder(ctx)
                    .setTitle("Alert")
                    .setOnCancelListener { result?.cancel() }
                    .setMessage(message ?: "Текст сообщения")
                    .setPositiveButton("ok") { _, _ -> result?.confirm() }
                    .setNegativeButton("cancel") { _, _ -> result?.cancel() }
                    .show()
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                AlertDialog.Builder(ctx)
                    .setTitle("Confirm")
                    .setOnCancelListener { result?.cancel() }
                    .setMessage(message ?: "Текст сообщения")
                    .setPositiveButton("ok") { _, _ -> result?.confirm() }
                    .setNegativeButton("cancel") { _, _ -> result?.cancel() }
                    .show()
                return true
            }

            // OK hands the constant string to the page's prompt() call, while cancel and dismissal
            // make prompt() return null.
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                AlertDialog.Builder(ctx)
                    .setTitle("Prompt")
                    .setOnCancelListener { result?.cancel() }
                    .setMessage(message ?: "Текст сообщения")
                    .setPositiveButton("ok") { _, _ -> result?.confirm("Значение из кастомного поля ввода") }
                    .setNegativeButton("cancel") { _, _ -> result?.cancel() }
                    .show()
                return true
            }

            // The resources the page asks for are passed to runRequestPermissions as one batch.
            // Its single boolean either grants all of them or denies the whole request.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) {
                    return
                }

                runRequestPermissions(request.resources) { given ->
                    if (given) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }

            // Page console output goes to stdout with its source line number. Returning true
            // suppresses WebView's own console logging.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage == null) {
                    return false
                }
                println("js.log[(${consoleMessage.lineNumber()})]: ${consoleMessage.message()}")
                return true
            }

            // Every branch hands filePathCallback a value, which releases the page's file input.
            // Without an IPermissionAndResultProvider host it gets an empty array and false is
            // returned.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fun onReceiveValue(path: String?) {
                    filePathCallback?.onReceiveValue(
                        path
                            ?.let { arrayOf(Uri.fromFile(File(it))) }
                            ?: emptyArray()
                    )
                }

                val provider = activity as? IPermissionAndResultProvider

                if (provider != null) {
                    // The dialog cannot be dismissed by tapping outside, so the page always gets
                    // either a picked file or the empty array from the cancel button.
                    AlertDialog.Builder(ctx)
                        .setTitle("Прикрепить файл")
                        .setCancelable(false)
                        .setItems(arrayOf<CharSequence>("С камеры", "Из галереи", "Файл")) { _, item ->
                            when (item) {
                                0 -> Photo.fromCamera(provider) { onReceiveValue(it?.firstOrNull()?.path) }
                                1 -> Photo.fromGallery(provider) { onReceiveValue(it?.firstOrNull()?.path) }
                                2 -> Tools.openFile(provider) { onReceiveValue(it?.firstOrNull()?.path) }
                            }
                        }
                        .setNegativeButton("Отмена") { _, _ -> filePathCallback?.onReceiveValue(emptyArray()) }
                        .show()

                    return true
                } else {
                    filePathCallback?.onReceiveValue(emptyArray())
                    return false
                }
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // The WebView is hidden and the video view takes its place in the same parent. The
                // view and its callback are stored for onBackPressed and onHideCustomView.
                val fullscreenView = view ?: return
                val customViewCallback = callback ?: return
                binding.webView.gone()

                val parent = binding.webView.parent as ViewGroup
                parent.addView(
                    fullscreenView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                this@WebFragment.fullscreenView = fullscreenView
                this@WebFragment.customViewCallback = customViewCallback
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // Rotate the fullscreen view to landscape and grow it to the rotated screen size
                post {
                    // Width and height are swapped because the view will be turned 90 degrees. The
                    // turn around the top-left pivot swings the view to the left of the origin,
                    // and translationX by the screen width brings it back on screen. On a
                    // 1080x2340 screen, the target is 2340 wide by 1080 high, shifted 1080 pixels
                    // right.
                    with(resources.displayMetrics) {
                        val w = heightPixels
                        val h = widthPixels
                        val d = 400L
                        fullscreenView.pivotX = 0f
                        fullscreenView.pivotY = 0f
                        fullscreenView
                            .animate()
                            .rotation(90f)
                            .translationX(h.toFloat())
                            .setDuration(d)
                            .setInterpolator(DecelerateInterpolator())
                            .withStartAction {
                                // The size grows from half to full of the rotated target, for
                                // example from 1170x540 to 2340x1080. It starts 200 ms into the
                                // 400 ms rotation and lasts 300 ms, so it ends 100 ms after the
                                // rotation.
                                ValueAnimator.ofFloat(0.5f, 1f).apply {
                                    duration = d - 100L
                                    startDelay = 200L
                                    interpolator = DecelerateInterpolator()
                                    addUpdateListener {
                                        val value = it.animatedValue as Float
                                        fullscreenView.layoutParams =
                                            fullscreenView.layoutParams.apply {
                                                width = (w * value).toInt()
                                                height = (h * value).toInt()
                                            }
                                    }
                                    start()
                                }
                            }
                            .start()
                    }
                }
            }

            override fun onHideCustomView() {
                // Acts only while a fullscreen view is recorded, so a repeated hide call does
                // nothing. It restores the window flags and the WebView before removing the video
                // view from the parent.
                if (fullscreenView != null) {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    binding.webView.visible()

                    val fullscreenView = fullscreenView ?: return
                    this@WebFragment.fullscreenView = null
                    this@WebFragment.customViewCallback = null

                    val parent = binding.webView.parent as ViewGroup
                    parent.removeView(fullscreenView)
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Both location permissions are asked for together. retain=false makes WebView ask
                // again on the next prompt. With no provider, the callback is never answered.
                callback ?: return
                requestPermissions?.runRequestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) { given ->
                    callback.invoke(origin, given, false)
                }
            }

            // WebView shows this bitmap in place of a video before playback starts.
            override fun getDefaultVideoPoster(): Bitmap =
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_foreground)
        }

        // A new bridge is built on each loadUrl. Its close listener finishes the activity and then
        // runs the caller's update callback only if the page called Native.onUpdate earlier.
        nativeApi = NativeAPI(
            context = activity!!,
            userKey = getUserKey(),
            profileStorage = profileStorage,
            deeplinkProcessor = getWebArguments()?.getDeeplinkProcessor(),
            permissionProvider = requestPermissions
        ).also { api ->
            api.webFragment = this@WebFragment
            api.onCloseListener = {
                activity?.finish()
                if (api.isUpdate) {
                    getWebArguments()?.onUpdate()?.invoke()
                }
            }
            // Pages reach the bridge as window.Native. Only methods marked @JavascriptInterface
            // are visible to them.
            binding.webView.addJavascriptInterface(api, "Native")
        }

        val uri = Uri.parse(url)
        // Reads options from the link's own query. For example, ...?ongoingCloseButton=TRUE keeps
        // the close button shown after loading.
        applySettings(uri)

        if (IS_TEST_MODE) {
            binding.webView.loadData(testPage(), "text/html", "utf-8")
        } else {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Reads the bundled test page as UTF-8 text for loadData when IS_TEST_MODE is on.
     */
    private fun testPage(): String = resources
        .openRawResource(R.raw.test_web_sdk)
        .readBytes()
        .decodeToString()

    /**
     * Assigned in loadUrl. WrapArgCallback.runDeeplink reads it, so it throws if no link was ever
     * loaded.
     */
    internal lateinit var nativeApi: NativeAPI

    /**
     * Set together in onShowCustomView and cleared together in onHideCustomView. A non-null
     * callback means a video is in fullscreen.
     */
    var fullscreenView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Back first leaves fullscreen video, then steps back in page history, and only then falls to
     * the base handling. onCustomViewHidden tells WebView the custom view is closing, and the view
     * itself is removed in onHideCustomView.
     */
    override fun onBackPressed(): Boolean {
        return when {
            customViewCallback != null -> {
                customViewCallback?.onCustomViewHidden()
                true
            }
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
                true
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun getLink(): String? = arguments?.getString(ARG_LINK)

    // The main frame's page as onPageStarted last reported it; the JavaScript bridge reads it on its own thread
    @Volatile
    private var pageUrl: String? = null

    private fun isOnLinkOrigin(): Boolean {
        val link = Uri.parse(getLink() ?: return false)
        val page = Uri.parse(pageUrl ?: return true)
        return page.scheme == link.scheme && page.host == link.host && page.port == link.port
    }

    private fun getUserKey(): String? = arguments?.getString(ARG_USER_KEY)

    private var webArgsCache: IWebViewArgs? = null
    /**
     * The wrapper is built on the first call that finds a key and a map entry, then cached and
     * bound to this fragment. While nothing is found, each call repeats the lookup.
     */
    private fun getWebArguments(): IWebViewArgs? {
        var data = webArgsCache
        if (data == null) {
            data = arguments?.getString(ARG_CALLBACK_MAP_KEY)
                ?.let { webArguments[it] }
                ?.let { WrapArgCallback(it) }
                ?.also { it.webFragment = this@WebFragment }
                ?.also { webArgsCache = it }
        }
        return data
    }

    private var ongoingCloseButton = false

    private fun getBackgroundColor(): String? = arguments?.getString(ARG_BACKGROUND_COLOR)

    private fun applySettings(uri: Uri) {
        fun query(key: String): String = uri.getQueryParameter(key) ?: ""

        ongoingCloseButton = query("ongoingCloseButton").equals("true", true)
    }

    private fun isTrue(value: String) = value.equals("true", true)
            || value.equals("1", true)

    /**
     * Gson maps the page's Russian JSON keys (site title, description, link, reading time) onto
     * these fields. toStatAttr writes them back under the same keys.
     */
    data class MetricsFromWeb(
        @SerializedName("Название_сайта")
        val title: String?,
        @SerializedName("Описание_сайта")
        val description: String?,
        @SerializedName("Ссылка_на_сайт")
        val url: String?,
        @SerializedName("Времени_за_чтением_сайта")
        val secsOnPage: Int?
    ) {
        fun toStatAttr() = StatAttr(JSONObject(Gson().toJson(this)))
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread. Callbacks to
     * the page are posted through App.post or delivered by the permission provider.
     */
    class NativeAPI(
        private val context: Context,
        private val userKey: String?,
        private val profileStorage: IProfileStorage,
        private val deeplinkProcessor: DeepLinking.Processor?,
        private val permissionProvider: IOnRequestPermissionsResultProvider?
    ) {
        /**
         * Throws when no fragment has been bound. loadUrl binds it immediately after construction.
         */
        private fun webFragment(): WebFragment =
            webFragment ?: throw IllegalStateException("Root view undefined")

        var onCloseListener: (() -> Unit)? = null

        var webFragment: WebFragment? = null

        /**
         * Set by the page through onUpdate and read only by the close listener, so the caller's
         * update callback is deferred until the screen closes.
         */
        var isUpdate = false

        @JavascriptInterface
        fun openUrl(url: String): Boolean {
            return Tools.openUrl(context, url)
        }

        @JavascriptInterface
        fun getToken(): String? {
            // Only a page of the opened link's origin gets the token
            if (webFragment?.isOnLinkOrigin() == false) {
                return null
            }
            // A token from the caller's IWebViewArgs takes precedence, and the stored profile
            // token is the fallback.
            return webFragment?.getWebArguments()
                ?.getAccessToken()
                ?: profileStorage.accessToken()
        }

        @JavascriptInterface
        fun getDeviceType(): String {
            return "Android"
        }

        @JavascriptInterface
        fun onUpdate() {
            isUpdate = true
        }

        @JavascriptInterface
        fun open(deeplink: String) {
            // The processor is taken first from the caller's arguments, then from the context if
            // it implements DeepLinking.Processor, and otherwise the call throws.
            val processor =
                deeplinkProcessor
                    ?: (context as? DeepLinking.Processor)
                    ?: throw IllegalStateException("DL processor undefined")

            // The fragment's wrapped arguments travel with the deep link, so the screen it opens
            // reaches the same caller callbacks.
            val dlObj = DeepLinking(context)
                .setDeepLink(deeplink)
                .also {
                    webFragment?.also { fragment ->
                        it.setArguments(fragment.getWebArguments())
                    }
                }
            processor.deeplinkProcessing(dlObj.intent)
        }

        @JavascriptInterface
        fun shareUrl(url: String) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.type = "text/*"

            val receiver = Intent(context, AppChooserReceiver::class.java)
            // FLAG_MUTABLE lets the system add the chosen component to the broadcast that
            // AppChooserReceiver gets. With request code 0 and FLAG_UPDATE_CURRENT, every share
            // reuses one PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                receiver,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val chooser = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
            context.startActivity(chooser)
        }

        @JavascriptInterface
        fun isOpenedWelcomeToChat(): Boolean = VoteMKDView.isOpenedWelcomeToChat(userKey)

        @JavascriptInterface
        fun close() {
            // Runs the listener set in loadUrl. Before that, the call does nothing.
            onCloseListener?.invoke()
        }

        /**
         * JavaScript calls are matched by name and argument count, and Kotlin default values are
         * not visible to the bridge. That is why a separate one-argument overload exists.
         */
        @JavascriptInterface
        fun sendStat(name: String) {
            sendStat(name, null)
        }

        @JavascriptInterface
        fun sendStat(name: String, jsonObject: String? = null) {
            if (jsonObject != null) {
                // The attributes must be a JSON object string. Malformed text throws JSONException
                // from JSONObject.
                StatHelper.logStat(name, StatAttr(JSONObject(jsonObject)))
            } else {
                StatHelper.logStat(name)
            }
        }

        /**
         * Resolved on first use. It is null when the service is not a Vibrator, and every vibrate
         * call then returns at once.
         */
        private val vibrator: Vibrator? by lazy {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        /**
         * Generation counter for the pre-O sequences. Each call increments it, and running threads
         * stop once it no longer matches theirs.
         */
        private val vibrateIndex = AtomicInteger()

        /**
         * Each item is "duration[/amplitude]"; even items vibrate, odd items pause.
         * Amplitude is a fraction from 0 to 1.
         */
        @JavascriptInterface
        fun vibrate(vararg timeouts: String) {
            val vibrator = vibrator ?: return
            // Any vibration still playing is stopped before the new pattern starts.
            vibrator.cancel()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val delays = arrayListOf<Long>()
                val amplitude = arrayListOf<Int>()

                // For example, ("100/0.5", "50", "200") gives timings [100, 50, 200] and
                // amplitudes [127, 0, 255]. Items whose duration is not a number are dropped, but
                // parity still uses the original index. So in ("x", "100"), the "100" becomes a
                // pause.
                timeouts.forEachIndexed { i, item ->
                    item.split("/").also { params ->
                        params[0].toLongOrNull()?.also {
                            delays.add(it.absoluteValue)
                            if (i % 2 == 0) {
                                // The fraction is clamped to 0..1 and scaled to 0..255. A result
                                // of 0, as in "100/0", is raised to 1 so a vibrate segment never
                                // turns silent.
                                amplitude.add(
                                    (((params
                                        .getOrNull(1)
                                        ?.toFloatOrNull() ?: 1f).coerceIn(0f, 1f) * 255).absoluteValue.toInt()
                                        .takeIf { a -> a != 0 }
                                        ?: 1))
                            } else {
                                amplitude.add(0)
                            }
                        }
                    }
                }
                // A repeat index of -1 plays the waveform once.
                vibrator.vibrate(VibrationEffect.createWaveform(
                    delays.toLongArray(),
                    amplitude.toIntArray(),
                    -1
                ))
            } else {
                // Before API 26 there are no waveforms, so a background thread vibrates on even
                // items and sleeps for each item's duration. On these versions the amplitude is
                // passed but unused.
                val current = vibrateIndex.incrementAndGet()

                thread {
                    timeouts.forEachIndexed { i, item ->
                        // A newer vibrate call cancels this sequence
                        if (vibrateIndex.get() != current) {
                            return@thread
                        }

                        item.split("/").also { params ->
                            params[0].toLongOrNull()?.also {
                                val time = it.absoluteValue
                                if (i % 2 == 0) {
                                    vibrate(time, (((params
                                        .getOrNull(1)
                                        ?.toFloatOrNull() ?: 1f).coerceIn(0f, 1f) * 255).absoluteValue.toInt()
                                        .takeIf { a -> a != 0 }
                                        ?: 1))
                                }
                                Thread.sleep(time)
                            }
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun vibrate() {
            val timeout = 500L
            // Resolves to the private vibrate(Long, Int), giving a 500 ms one-shot at amplitude
            // 255.
            vibrate(timeout)
        }

        @JavascriptInterface
        fun hasPermission(name: String, callback: String): Boolean {
            // Names are trimmed and uppercased, so " location " maps to LOCATION. An unknown name
            // throws IllegalArgumentException from valueOf.
            val permission = Permissions.valueOf(name.trim().uppercase())
            // A permission that needs no check on this device counts as granted. For example,
            // NOTIFICATION on API 32 is reported true.
            val given = !permission.isNeedCheck() || context.checkSelfPermission(permission.nativePermission) == PackageManager.PERMISSION_GRANTED
            if (callback.isNotBlank()) {
                // The result is returned at once and, when a callback name is given, also posted
                // to the page, for example NativeCallback.cb(true, "location").
                App.post {
                    webFragment().syncCallback("$callback($given, \"$name\")")
                }
            }
            return given
        }

        @JavascriptInterface
        fun requestPermission(name: String, callback: String) {
            val fragment = webFragment()
            val provider = permissionProvider
                ?: throw IllegalStateException("Permission provider undefined")
            if (callback.isBlank()) {
                throw IllegalArgumentException("Callback undefined")
            }
            val permission = Permissions.valueOf(name.trim().uppercase())
            // The third callback argument is true when App.now() has moved by less than 1000
            // between the request and the answer.
            val now = App.now()
            when {
                permission.isNeedCheck() ->
                    provider
                        .runRequestPermissions(arrayOf(permission.nativePermission)) { given ->
                            fragment.syncCallback("$callback($given, \"$name\", ${(App.now() - now) < 1000})")
                        }
                else ->
                    App.post {
                        fragment.syncCallback("$callback(true, \"$name\", ${(App.now() - now) < 1000})")
                    }
            }
        }

        @JavascriptInterface
        fun requestPermissions(names: Array<String>, callback: String) {
            val fragment = webFragment()
            val provider = permissionProvider
                ?: throw IllegalStateException("Permission provider undefined")
            if (callback.isBlank()) {
                throw IllegalArgumentException("Callback undefined")
            }
            // Every name is mapped and passed to the provider without consulting isNeedCheck. The
            // single combined result comes back with undefined in place of a name.
            val permissions = names
                .map { Permissions.valueOf(it.trim().uppercase()).nativePermission }
                .toTypedArray()
            val now = App.now()
            provider.runRequestPermissions(permissions) { given ->
                fragment.syncCallback("$callback($given, undefined, ${(App.now() - now) < 1000})")
            }
        }

        /**
         * The amplitude only takes effect from API 26. Earlier versions accept just a duration.
         */
        private fun vibrate(
            timeout: Long,
            amplitude: Int = 255
        ) {
            val vibrator = vibrator ?: return
            vibrator.cancel()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(timeout, amplitude))
            } else {
                vibrator.vibrate(timeout)
            }
        }

        @JavascriptInterface
        fun sendErrorReport(error: String) {
            // The page's text is logged and recorded in Crashlytics as a non-fatal Exception,
            // whose stack trace points to this method.
            Log.e(this::class.java.simpleName, error)
            FirebaseCrashlytics.getInstance().recordException(Exception(error))
        }

        @JavascriptInterface
        fun setMetricsAttrs(metricsObject: String? = null) {
            if (metricsObject == null) {
                return
            }
            // Gson throws JsonSyntaxException on malformed JSON. The parsed value replaces any
            // metrics set earlier.
            metricsFromWeb = Gson().fromJson(metricsObject, MetricsFromWeb::class.java)
        }

        @JavascriptInterface
        fun setEnv(key: String, value: String?) {
            (value
                ?.let { App.webStorage.put(key, it) }
                ?: App.webStorage.remove(key))
                .apply()
        }

        @JavascriptInterface
        fun getEnv(key: String, default: String? = null): String? {
            // The fallback is used only when App.webStorage has no string for the key.
            return App.webStorage.getString(key) ?: default
        }

        @JavascriptInterface
        fun clearEnv() {
            // Every stored key is removed, then all the removals are applied in one apply().
            with (App.webStorage) {
                keys().forEach {
                    remove(it)
                }
                apply()
            }
        }

        @JavascriptInterface
        fun needUpdate(): Unit? {
            // Unlike onUpdate, this runs the caller's update callback at once. It returns null
            // when there is none.
            return webFragment?.getWebArguments()?.onUpdate()?.invoke()
        }

        @JavascriptInterface
        fun getVersion(): Int {
            return 455
        }

        /**
         * apiLevel is the lowest SDK level where the permission is checked at run time.
         * isIgnore=true makes it count as granted everywhere, as with LOCATION_BACKGROUND.
         */
        private enum class Permissions(
            val nativePermission: String,
            val apiLevel: Int,
            val isIgnore: Boolean
        ) {
            LOCATION("android.permission.ACCESS_COARSE_LOCATION", 23, false),
            LOCATION_FINE("android.permission.ACCESS_FINE_LOCATION", 23, false),
            LOCATION_BACKGROUND("android.permission.ACCESS_BACKGROUND_LOCATION", 29, true),
            NOTIFICATION("android.permission.POST_NOTIFICATIONS", 33, false),
            FOREGROUND_SERVICE("android.permission.FOREGROUND_SERVICE", 28, false);

            fun isNeedCheck(): Boolean = Build.VERSION.SDK_INT >= apiLevel && !isIgnore
        }
    }

    /**
     * Passes each call on to the caller's object. runDeeplink and onMediaComplete add a fallback
     * through this fragment when the caller returns false.
     */
    private class WrapArgCallback(private val origin: IWebViewArgs) : IWebViewArgs {

        var webFragment: WebFragment? = null

        override fun getAccessToken(): String? {
            return origin.getAccessToken()
        }

        override fun getDeeplinkProcessor(): DeepLinking.Processor? {
            return origin.getDeeplinkProcessor()
        }

        override fun onUpdate(): (() -> Unit)? {
            return origin.onUpdate()
        }

        override fun onCloseActivity() {
            origin.onCloseActivity()
        }

        override fun runDeeplink(deeplink: String?): Boolean {
            println("runDeeplink: $deeplink")
            // When the caller does not handle a non-blank link and a fragment is bound, the link
            // is opened through NativeAPI.open and reported as handled.
            var result = origin.runDeeplink(deeplink)
            if (!result) {
                webFragment.also {
                    if (!deeplink.isNullOrBlank() && it != null) {
                        it.nativeApi.open(deeplink)
                        result = true
                    }
                }
            }
            return result
        }

        /**
         * When the caller does not handle the result, the page is told through
         * NativeCallback.onMediaComplete. The media is passed as JSON in single quotes, or the
         * error's message instead. The method still returns false in that case.
         */
        override fun onMediaComplete(media: UploadedMedia?, error: Throwable?): Boolean {
            println("onMediaComplete: $media")
            val result = origin.onMediaComplete(media, error)
            if (result) {
                return true
            }
            error?.printStackTrace()
            webFragment.also {
                if (it != null) {
                    when {
                        media != null ->
                            it.syncCallback("onMediaComplete('${Gson().toJson(media)}', null)")
                        error != null ->
                            it.syncCallback("onMediaComplete(null, '${error.localizedMessage}')")
                        else -> it.syncCallback("onMediaComplete(null, null)")
                    }
                }
            }
            return result
        }
    }
}
