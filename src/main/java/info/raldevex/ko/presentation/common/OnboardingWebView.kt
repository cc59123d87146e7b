/*
 * Shows onboarding HTML inside a WebView with a loader that is visible while a page loads.
 * addJavaScriptInterface enables scripts and registers the bridge under the name onboard; because
 * WebView applies added interfaces on the next page load, it should be called before setContent.
 * After each page finishes, the page's addMyClickCallBackJs function is called.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import info.raldevex.ko.app.BackendSelector
import info.raldevex.ko.databinding.OnboardingWebContentViewBinding
import info.raldevex.ko.domain.JavaScriptApi
import soft.eac.appmvptemplate.views.ABaseView

class OnboardingWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<OnboardingWebContentViewBinding>(OnboardingWebContentViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: OnboardingWebContentViewBinding
        get() = getViewBinding()

    fun setContent(html: String) {
        // A new client is installed on each call, replacing the previous one.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.pbLoader.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pbLoader.visibility = View.GONE
                view?.evaluateJavascript("addMyClickCallBackJs()", null)
            }
        }
        // Using the backend host as base URL makes relative links in the HTML resolve against that
        // host.
        val baseUrl = BackendSelector.backendHost
        binding.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
        binding.webView.setBackgroundColor(0x0) //transparent
    }

    fun addJavaScriptInterface(jsApi: JavaScriptApi) {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(jsApi, "onboard")
        }
    }
}
