/*
 * Hosts a WebView with contest pages. Three companion entry points put intent extras that decide
 * where the page URL comes from: either a route passed in directly, or the presenter, which
 * answers through initWebView(ContestWebViewInfo). initWebView(String) remembers the route,
 * installs a client and named JavaScript bridges, and loads the page through loadPage with a
 * bearer token header. The share bridges go through shareAndCopy, which shows a dialog; when that
 * dialog is cancelled, it copies the referral link and opens a share chooser. The flag set by
 * showLoading makes the prize bridge ignore calls while the presenter is busy.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.ContestWebViewInfo
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.databinding.ActivityContestProfileBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingGetPrizeFragment
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

/**
 * Хостинг страницы с контестными виджетами
 */
class ContestProfileActivity : ABaseActivity<ActivityContestProfileBinding>(ActivityContestProfileBinding::class.java), IContestProfileView {

    /**
     * The instance Moxy uses is this injected one, because providePresenter returns it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ContestProfilePresenter

    /**
     * showLoading sets this flag; while it is true, getPrize calls from the page are ignored.
     */
    private var isButtonBlocked = false
    /**
     * This holds the ShareInfo that came with the presenter's ContestWebViewInfo. getShareInfo
     * uses it only when the intent carries no ShareInfo extra.
     */
    private var shareInfo: ShareInfo? = null
    /**
     * The route last passed to initWebView. Pull-to-refresh compares its host with the current
     * page's host.
     */
    private var pageRoute: String? = null

    companion object {
        const val CONTEST_PROFILE_WAS_OPENED = "CONTEST_PROFILE_WAS_OPENED"

        private const val SHARE_INFO_KEY = "SHARE_INFO_KEY"
        private const val WEB_VIEW_ROUTE_KEY = "WEB_VIEW_ROUTE_KEY"
        /**
         * isFromPush reads this extra, and showAndGetWebViewInfo is the entry point that sets it.
         */
        private const val IS_NEED_GET_WV_INFO = "IS_NEED_GET_WV_INFO"
        private const val IS_FROM_PUSH_AND_SCROLL = "IS_FROM_PUSH_AND_SCROLL"

        /**
         * With a non-null route, onCreate loads it directly. A null context makes this a no-op.
         */
        fun show(context: Context?, shareInfo: ShareInfo?, webViewRoute: String?) {
            context?.let { safeContext ->
                val intent = Intent(safeContext, ContestProfileActivity::class.java)
                intent.putExtra(SHARE_INFO_KEY, shareInfo)
                intent.putExtra(WEB_VIEW_ROUTE_KEY, webViewRoute)
                safeContext.startActivity(intent)
            }
        }

        @JvmStatic
        fun showAndGetWebViewInfo(context: Context?) {
            context?.let { safeContext ->
                val intent = Intent(safeContext, ContestProfileActivity::class.java)
                intent.putExtra(IS_NEED_GET_WV_INFO, true)
                safeContext.startActivity(intent)
            }
        }

        @JvmStatic
        fun openFromPushAndScroll(context: Context?) {
            context?.let { safeContext ->
                val intent = Intent(safeContext, ContestProfileActivity::class.java)
                intent.putExtra(IS_FROM_PUSH_AND_SCROLL, true)
                safeContext.startActivity(intent)
            }
        }
    }

    private val binding: ActivityContestProfileBinding
        get() = getViewBinding() as ActivityContestProfileBinding

    @ProvidePresenter
    fun providePresenter(): ContestProfilePresenter = presenter

    override fun inject() {
        App.components.contestProfileComponent.inject(this)
    }

    /**
     * The route extra and the two push flags are checked independently. If an intent carried more
     * than one, both a direct load and a presenter request would happen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWebViewRoute()?.let {
            initWebView(it)
        }

        // Ещё открываюсь от пушей
        if (isFromPush()) presenter.initWebView()
        // Ещё открываюсь через пуш со скроллом вниз
        if (isFromPushAndScroll()) presenter.initWebView(true)

        // Чтобы можно было потянуть вниз и обновить веб-вью
        binding.srlRefreshContainer.setOnRefreshListener {
            // Reloads the current URL through loadPage() so the Authorization header is sent
            // again when it is on the route's host; other pages are reloaded without it. With no
            // URL loaded yet, nothing is reloaded.
            binding.webView.url?.let { url ->
                val routeHost = pageRoute?.let { Uri.parse(it).host }
                if (routeHost != null && Uri.parse(url).host == routeHost) loadPage(url) else binding.webView.reload()
            }
        }
    }


    private fun initWebView(webViewRoute: String) {
        pageRoute = webViewRoute
        with(binding.webView) {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.pbLoader.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // After every finished page, this calls the page's own addMyClickCallBackJs().
                    // It also hides the loader and stops the spinner started by pull-to-refresh.
                    evaluateJavascript("addMyClickCallBackJs()", null)
                    binding.pbLoader.visibility = View.GONE
                    binding.srlRefreshContainer.isRefreshing=false
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // A tel: link opens the dialer with the number filled in and is not loaded in
                    // the WebView. Returning false lets the WebView load other URLs itself,
                    // without the custom Authorization header that only loadPage adds.
                    return if (url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        true
                    } else {
                        false
                    }
                }
            }
            settings.run {
                // Scripts and DOM storage are enabled before the first load, because the page and
                // its bridges depend on JavaScript.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            loadPage(webViewRoute)
            setBackgroundColor(Color.TRANSPARENT)
            // Each object is exposed to page scripts under the given name, for example
            // ok.performClick(). JavascriptInterface methods run on a WebView background thread,
            // which is why UI work here goes through runOnUiThread.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun performClick() {
                    StatHelper.logStat("Реф. система: переход на шаринг с веб-вью (М)")
                    shareAndCopy("SHARE_FROM_CONTEST_PROFILE")
                }
            }, "ok")
            addJavascriptInterface(object {
                @JavascriptInterface
                fun performClick() {
                    StatHelper.logStat("Реф. система: переход на шаринг с поп-апа финальных призов (М)")
                    shareAndCopy("SHARE_FROM_CONTEST_PROFILE_GUARANTEE")
                }
            }, "guaranteePopup")
            addJavascriptInterface(object {
                @JavascriptInterface
                fun getPrize() {

                    // The presenter call is moved to the UI thread and is skipped while loading is
                    // shown.
                    if (!isButtonBlocked) {
                        runOnUiThread {
                            presenter.showGetPrizeDialog()
                        }
                    }
                }
            }, "prize")

            addJavascriptInterface(object {
                @JavascriptInterface
                fun closeWebView() {
                    finish()
                }
            }, "closeProfile")

            addJavascriptInterface(object {
                @JavascriptInterface
                fun showCopyToast() {
                    toast("Скопировано")
                }
            }, "toast")

            addJavascriptInterface(object {
                @JavascriptInterface
                fun performClick() {
                    StatHelper.logStat("Реф. система: Переход на шаринг с экрана \"Пригласите еще Х друзей\" (М)")
                    shareAndCopy("SHARE_FROM_CONTEST_PROFILE_INVITE_MORE")

                }
            }, "inviteMore")

            addJavascriptInterface(object {
                // shareFrom comes from the page script. Only "disabled_guarantee_prizes" sets a
                // log text and a share source; any other value, or none, passes empty strings to
                // logStat and shareAndCopy.
                @JavascriptInterface
                fun performClick(shareFrom: String? = null) {
                    var sourceForLog = ""
                    var sharedFromServerSide = ""
                    if (shareFrom == "disabled_guarantee_prizes") {
                        sourceForLog = "Реф. система: Переход на шаринг с поп-апа неактивных гарантированных подарков (М)"
                        sharedFromServerSide = "SHARE_FROM_CONTEST_PROFILE_DISABLED_GUARANTEE"
                    }
                    StatHelper.logStat(sourceForLog)
                    shareAndCopy(sharedFromServerSide)
                }
            }, "universalShare")
        }
    }

    /**
     * Метод работает так: сначала показываем модалько - ссылка скопирована. Потом после клика
     * ОК - делаем шаринг
     */
    private fun shareAndCopy(shareFrom: String) {
        // This is reached from bridge threads, so the dialog is built on the UI thread.
        runOnUiThread {
        MaterialAlertDialogBuilder(this, R.style.MyThemeOverlayAlertDialog)
            .apply {
                setTitle("")
                setMessage(resources.getString(R.string.contest_link_copyed))
                // OK cancels the dialog instead of dismissing it, so the cancel listener below
                // runs. Back or an outside tap also cancel it and lead to the same copy and share.
                setPositiveButton("ОК") { dialogInterface, _ -> dialogInterface.cancel() }
                setOnCancelListener {
                    // With no ShareInfo or no link, the dialog closes without copying or sharing
                    // anything.
                    getShareInfo()?.let { shareInfo ->
                        val link = shareInfo.link
                        if (link != null) {
                            Tools.clipText(context, link, "реферальная ссылка")
                        }
                        runOnUiThread {
                            shareInfo.link?.let { safeLink ->
                                showShareAppChooser(
                                    safeLink,
                                    "SHARE_TYPE_REFFERAL_LINK",
                                    shareFrom,
                                    null
                                )
                            }
                        }
                    }
                }

            }.show()
        }
    }

    private fun loadPage(url: String) {
        // The token is read from the presenter on every call. Only loads made through this method
        // carry the header.
        val headers = mapOf("Authorization" to "Bearer ${presenter.getAccessToken()}")
        binding.webView.loadUrl(url, headers)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history and leaves the activity only when that
        // history is empty.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun isEnableRightMenu(): Boolean = false

    private fun getShareInfo(): ShareInfo? {
        // An intent extra takes precedence over the ShareInfo the presenter supplied.
        return intent?.getParcelableExtra(SHARE_INFO_KEY) ?: shareInfo
    }

    private fun getWebViewRoute(): String? = intent?.getStringExtra(WEB_VIEW_ROUTE_KEY)
    private fun isFromPush(): Boolean = intent?.getBooleanExtra(IS_NEED_GET_WV_INFO, false) ?: false
    private fun isFromPushAndScroll(): Boolean = intent?.getBooleanExtra(IS_FROM_PUSH_AND_SCROLL, false) ?: false

    override fun showLoading(show: Boolean) {
        // While this is true, the prize bridge ignores clicks, so the prize dialog cannot be
        // opened during a presenter request.
        isButtonBlocked = show
        binding.pbLoader.visible(show)
    }

    override fun showOnboardDialog(onboard: OnboardModel) {
        // Both the view and the share part must be present, otherwise no dialog is shown. The
        // dialog gets empty actions, the share button title and the view content.
        onboard.view ?: return
        onboard.share ?: return
        OnboardingGetPrizeFragment.show(supportFragmentManager, {}, {}, onboard.share!!.buttonTitle, onboard.view!!)
    }

    override fun initWebView(info: ContestWebViewInfo) {
        // A null link loads nothing, but shareInfo is still replaced, even with null.
        info.link?.let { link ->
            initWebView(link)
        }
        shareInfo = info.shareInfo
    }
}
