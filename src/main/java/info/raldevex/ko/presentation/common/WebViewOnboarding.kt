/*
 * Dialog fragment that shows onboarding HTML in a web view and lets that page call back through a
 * JavaScript bridge. show() packs the HTML and a fullscreen flag into the arguments. onViewCreated
 * loads the HTML and attaches the bridge, and onStart sizes the dialog window either to fill the
 * screen or to a capped height with side margins. Through the bridge, the page can open deep links
 * via the hosting activity, dismiss the dialog, log stats and read the stored access token.
 */
package info.raldevex.ko.presentation.common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.databinding.FragmentWebViewOnboardingBinding
import info.raldevex.ko.domain.JavaScriptApi
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import kotlin.math.min

import org.json.JSONObject

import soft.eac.appmvptemplate.views.ABaseDialogFragment

class WebViewOnboarding : ABaseDialogFragment<FragmentWebViewOnboardingBinding>(FragmentWebViewOnboardingBinding::class.java) {

    /**
     * Filled by inject() through the profile component; read only by the bridge's getToken.
     */
    @Inject
    lateinit var profileStorage: IProfileStorage

    private val binding by lazy { getViewBinding() as FragmentWebViewOnboardingBinding }

    override fun inject() {
        App.components.profileComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no HTML argument, setContent returns early and the web view stays empty.
        with(binding) { setContent() }
    }

    override fun onStart() {
        super.onStart()
        // Window sizing runs after super.onStart, so it is reapplied each time the fragment
        // starts.
        with(binding) {
            if (isFullscreen()) {
                setFullscreen()
            } else {
                setNotFullscreen()
            }
        }
    }

    private fun FragmentWebViewOnboardingBinding.setFullscreen() {
        // Corners are squared off because the card fills the whole window.
        cardView.radius = 0F
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun FragmentWebViewOnboardingBinding.setContent() {
        val content = getHtmlContent() ?: return
        with(owvContent) {
            addJavaScriptInterface(OnboardingJavaScriptApi())
            setContent(content)
        }
    }

    private fun FragmentWebViewOnboardingBinding.setNotFullscreen() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getOnboardingHeight())
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Copies the card's current layout params into RelativeLayout params so that only the
        // horizontal margins change; requestLayout makes the new margins take effect.
        cardView.layoutParams = RelativeLayout.LayoutParams(cardView.layoutParams).apply {
            setMargins(DEFAULT_NON_FULLSCREEN_MARGIN_PX.dpToPx(), 0, DEFAULT_NON_FULLSCREEN_MARGIN_PX.dpToPx(), 0)
        }
        cardView.requestLayout()
    }

    /**
     * The cast is unchecked, so the hosting activity must implement DeepLinking.Processor, or
     * opening a link throws ClassCastException.
     */
    private fun deeplinkProcessor() =
        requireActivity() as DeepLinking.Processor

    /**
     * Takes the smaller of 548 converted by dpToPx and 80% of the screen height; on a screen 1000
     * px tall the cap is 800 px, which wins whenever the converted value exceeds it.
     */
    private fun getOnboardingHeight() =
        min(
            DEFAULT_NON_FULLSCREEN_HEIGHT_PX.dpToPx(),
            (Resources.getSystem().displayMetrics.heightPixels * 0.8).toInt()
        )

    private fun getHtmlContent() =
        arguments?.getString(HTML_KEY)

    /**
     * Missing arguments and a missing flag both mean non-fullscreen.
     */
    private fun isFullscreen() =
        arguments?.getBoolean(IS_FULLSCREEN_KEY) ?: false

    companion object {

        private const val HTML_KEY = "HTML_KEY"

        private const val IS_FULLSCREEN_KEY = "IS_FULL_SCREEN_KEY"

        private const val DEFAULT_NON_FULLSCREEN_HEIGHT_PX = 548

        private const val DEFAULT_NON_FULLSCREEN_MARGIN_PX = 32

        @JvmStatic
        fun show(fragmentManager: FragmentManager, onboardModel: OnboardModel) {
            WebViewOnboarding()
                .apply { arguments = bundleOf(HTML_KEY to onboardModel.view, IS_FULLSCREEN_KEY to onboardModel.isFullscreen) }
                .show(fragmentManager, WebViewOnboarding::class.java.simpleName)
        }
    }

    private inner class OnboardingJavaScriptApi : JavaScriptApi() {

        @JavascriptInterface
        override fun open(link: String?) {
            // JavascriptInterface methods are called on a thread belonging to the web view, so the
            // work that touches the activity and dismisses the dialog is handed to App.post.
            App.post {
                deeplinkProcessor().deeplinkProcessing(DeepLinking(requireContext()).setDeepLink(link).intent)
                dismiss()
            }
        }

        @JavascriptInterface
        override fun close() { App.post { dismiss() } }

        @JavascriptInterface
        fun sendStat(nameEvent: String) {
            StatHelper.logStat(nameEvent)
        }

        @JavascriptInterface
        fun sendStat(nameEvent: String, json: String) {
            // JSONObject throws JSONException if json is not a valid JSON object.
            val statAttr = StatAttr(JSONObject(json))
            StatHelper.logStat(nameEvent, statAttr)
        }

        /**
         * Returns the stored access token to script running in the loaded page.
         */
        @JavascriptInterface
        fun getToken() = profileStorage.accessToken()
    }
}
