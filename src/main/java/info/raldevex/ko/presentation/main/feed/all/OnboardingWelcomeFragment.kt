/*
 * Shows a dialog that renders caller-supplied HTML in a web view and lets the page's script open
 * deep links, share a link, close the dialog, log stats and read the access token. The factory
 * methods put the title, metric names, HTML and fullscreen flag into the arguments Bundle, and the
 * private getters read them back. The height and dismiss callback are set as plain fields on the
 * instance rather than in the Bundle. onStart sizes the window from those values, and
 * onViewCreated registers the script bridge before loading the HTML. When a title exists, one stat
 * is logged as the view is created and another as it is destroyed.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.webkit.JavascriptInterface
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.databinding.FragmentWelcomeOnboardDialogBinding
import info.raldevex.ko.domain.JavaScriptApi
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.presentation.common.ABaseDialogFragment
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import org.json.JSONObject
import javax.inject.Inject

class OnboardingWelcomeFragment : ABaseDialogFragment<FragmentWelcomeOnboardDialogBinding>(FragmentWelcomeOnboardDialogBinding::class.java) {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_CONTENT_HTML = "ARG_CONTENT_HTML"
        private const val ARG_CLICK_METRIC = "ARG_CLICK_METRIC"
        private const val ARG_CLOSE_METRIC = "ARG_CLOSE_METRIC"
        private const val ARG_SHARE_METRIC = "ARG_SHARE_METRIC"
        private const val ARG_FULL_SCREEN = "ARG_FULL_SCREEN"

        @JvmStatic
        fun create(
            clickMetric: String?,
            closeMetric: String?,
            shareMetric: String?,
            html: String,
            fullScreen: Boolean = false
        ): OnboardingWelcomeFragment {
            // Passes a null title, so neither the display stat nor the closed stat is logged, and
            // onDismiss stays the default no-op.
            return create(
                title = null,
                clickMetric = clickMetric,
                closeMetric = closeMetric,
                shareMetric = shareMetric,
                html = html,
                fullScreen = fullScreen,
            )
        }

        @JvmStatic
        fun create(
            title: String?,
            clickMetric: String?,
            closeMetric: String?,
            shareMetric: String?,
            html: String,
            fullScreen: Boolean = false,
            onDismiss: () -> Unit = {},
        ): OnboardingWelcomeFragment {
            return OnboardingWelcomeFragment().apply {
                // Starting height of 548 dp converted to pixels; onStart may shrink it, or clear
                // it in fullscreen mode.
                dialogHeight = dpToPx(548)
                isCancelable = true
                arguments = buildArgs(
                    title = title,
                    clickMetric = clickMetric,
                    closeMetric = closeMetric,
                    shareMetric = shareMetric,
                    html = html,
                    fullScreen = fullScreen,
                )
                this.onDismiss = onDismiss
            }
        }

        private fun buildArgs(
            title: String?,
            clickMetric: String?,
            closeMetric: String?,
            shareMetric: String?,
            html: String,
            fullScreen: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                // Null or empty strings are left out of the Bundle, so the matching getter returns
                // null and that stat is skipped.
                if (!title.isNullOrEmpty()) {
                    putString(ARG_TITLE, title)
                }

                if (!clickMetric.isNullOrEmpty()) {
                    putString(ARG_CLICK_METRIC, clickMetric)
                }

                if (!closeMetric.isNullOrEmpty()) {
                    putString(ARG_CLOSE_METRIC, closeMetric)
                }

                if (!shareMetric.isNullOrEmpty()) {
                    putString(ARG_SHARE_METRIC, shareMetric)
                }

                // The HTML and the fullscreen flag are always stored, even when empty or false.
                putString(ARG_CONTENT_HTML, html)

                putBoolean(ARG_FULL_SCREEN, fullScreen)
            }
        }
    }

    @Inject
    lateinit var profileStorage: IProfileStorage

    /**
     * In pixels; null makes the window match the parent's height.
     */
    private var dialogHeight: Int? = null

    private val binding: FragmentWelcomeOnboardDialogBinding get() = super.getViewBinding() as FragmentWelcomeOnboardDialogBinding

    /**
     * An explicit processor; when it is null, deeplinkProcessor() uses the host activity if that
     * activity implements the interface.
     */
    var deeplinkProcessor: DeepLinking.Processor? = null

    // Falls back to the host activity when no processor was set explicitly
    private fun deeplinkProcessor(): DeepLinking.Processor? {
        val deeplinkProcessor = deeplinkProcessor
        if (deeplinkProcessor == null) {
            return activity as? DeepLinking.Processor
        } else {
            return deeplinkProcessor
        }
    }

    var onDismiss: () -> Unit = {}

    override fun onStart() {
        super.onStart()
        // Uses the whole display's height in pixels. Example: 548 dp at 3x density is 1644 px; on
        // a 1600 px display that exceeds the limit, so the height becomes 1600 × 0.8 = 1280.
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels
        val dialogHeight = dialogHeight
        if (dialogHeight != null && dialogHeight > maxHeight) {
            this.dialogHeight = (maxHeight * 0.8).toInt()
        }

        val isFullScreen = isFullScreen()
        // Fullscreen mode overrides any height and removes the card's corner radius.
        if (isFullScreen) {
            this.dialogHeight = null
            binding.cardView.radius = 0f
        }

        // Throws if the dialog or its window is null.
        val window = (dialog)!!.window!!
        window.setLayout(
            LayoutParams.MATCH_PARENT,
            this.dialogHeight ?: LayoutParams.MATCH_PARENT
        )
        // A transparent window background leaves only the card's own shape visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Sets the base class property on every instance, separately from the ARG_FULL_SCREEN
     * argument.
     */
    init { isFullscreen = true }

    override fun inject() {
        App.components.profileComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without HTML, no bridge is registered, no content is loaded and no display stat is
        // logged.
        val htmlContent = getHtmlContent() ?: return

        // Registered before setContent, so the page can call the bridge once it loads.
        binding.owvContent.addJavaScriptInterface(
            object : JavaScriptApi() {
                @JavascriptInterface
                override fun open(link: String?) {
                    App.post {
                        if (link != null) {
                            getClickMetric()?.let {
                                StatHelper.logStat(it)
                            }

                            deeplinkProcessor()?.let {
                                val deepLink = DeepLinking(view.context)
                                    .setArguments(object : AWebViewArgs() {
                                        override fun getDeeplinkProcessor(): DeepLinking.Processor? {
                                            return it
                                        }
                                    }).setDeepLink(link)
                                it.deeplinkProcessing(deepLink.getIntent())
                            }
                        }
                        dismiss()
                    }
                }

                @JavascriptInterface
                override fun share(link: String?) {
                    App.post {
                        dismiss()
                        if (link != null) {
                            getShareMetric()?.let {
                                StatHelper.logStat(it, StatAttr().put("link", link))
                            }

                            showShareAppChooser(link)
                        }
                    }
                }

                @JavascriptInterface
                override fun close() {
                    App.post {
                        getCloseMetric()?.let {
                            StatHelper.logStat(it)
                        }
                        dismiss()
                    }
                }

                @JavascriptInterface
                fun sendStat(name: String) {
                    StatHelper.logStat(name)
                }

                //send statistic
                @JavascriptInterface
                fun sendStat(name: String, jsonObject: String) {
                    // JSONObject throws JSONException when the page passes text that is not a JSON
                    // object.
                    StatHelper.logStat(name, StatAttr(JSONObject(jsonObject)))
                }

                @JavascriptInterface
                fun getToken(): String? {
                    return profileStorage.accessToken()
                }
            }
        )

        binding.owvContent.setContent(htmlContent)

        getTitle()?.let {
            // Display stat carrying the title as an attribute.
            StatHelper.logStat("Онбординг. Welcome. Отображение", StatAttr().put("название", it))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // this.onDismiss is the callback property, not this method; it runs after the base
        // handling.
        this.onDismiss.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the display stat; it fires whenever the view is destroyed, however the
        // dialog was closed.
        getTitle()?.let {
            StatHelper.logStat("Онбординг. Welcome. Закрыл", StatAttr().put("название", it))
        }
    }

    private fun showShareAppChooser(link: String) {
        // Wraps a plain-text ACTION_SEND intent, with the link as EXTRA_TEXT, in a system chooser.
        startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_SEND
                )
                    .putExtra(Intent.EXTRA_TEXT, link)
                    .setType("text/*"), "Поделиться с друзьями"
            )
        )
    }

    private fun getTitle(): String? {
        return arguments?.getString(ARG_TITLE)
    }

    private fun getHtmlContent(): String? {
        return arguments?.getString(ARG_CONTENT_HTML)
    }

    private fun getClickMetric(): String? {
        return arguments?.getString(ARG_CLICK_METRIC)
    }

    private fun getShareMetric(): String? {
        return arguments?.getString(ARG_SHARE_METRIC)
    }

    private fun getCloseMetric(): String? {
        return arguments?.getString(ARG_CLOSE_METRIC)
    }

    private fun isFullScreen(): Boolean {
        // Returns false when there are no arguments or the flag is absent.
        return arguments?.getBoolean(ARG_FULL_SCREEN) ?: false
    }
}
