/*
 * Robolectric tests of the shared UI's jobs: a "view/" deep link opens the in-app web screen,
 * which loads the URL and then runs the page script, and the access token reaches only pages on
 * the opened link's host. The remaining tests cover the share chooser's callback logging the
 * picked app, HTTP error bodies turned into messages, and a notification-permission broadcast
 * logging a metric. Before each test the Firebase setup of SignedInApp runs. The tests that need
 * backend answers point SignedInApp at MainShellTest's backend first. The statistics tests wait
 * until StatHelper reaches MyTracker.lastEvents, then compare only the events added after a
 * recorded size.
 */
package info.raldevex.ko.presentation.common

import info.raldevex.ko.SignedInApp.waitFor
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.webkit.WebView
import com.my.tracker.MyTracker
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.presentation.main.MainShellTest
import info.raldevex.ko.stats.StatHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The common UI's jobs: the in-app browser, share tracking and server errors shown as text. */
@RunWith(RobolectricTestRunner::class)
class CommonJobsTest {
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric has set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun firebaseStarted() = info.raldevex.ko.SignedInApp.firebaseStarted()

    @Test
    fun webLinkOpensInTheAppWithThePagesScript() {
        info.raldevex.ko.SignedInApp.useBackend(MainShellTest.backend.url) // the stand-in answers v4/scripts
        val url = "https://api.example/view/resorts?x=1"
        // DeepLinking turns the "view/" link into an intent, and the test builds whichever
        // activity class that intent names, so the routing is exercised too.
        val intent = DeepLinking(app).setDeepLink("view/$url").intent
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        // Polls until the WebView has loaded exactly the linked URL, query included.
        waitFor("страница") { shadowOf(web).lastLoadedUrl == url }
        // The shadow WebView does not finish pages on its own, so the client's onPageFinished is
        // called by hand before waiting for the page script.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // Passes once the last JavaScript evaluated in the WebView mentions "app-banner".
        waitFor("скрипт страницы") { shadowOf(web).lastEvaluatedJavascript?.contains("app-banner") == true }
    }

    @Test
    fun onlyPagesOfTheOpenedLinksHostGetTheToken() {
        info.raldevex.ko.SignedInApp.useBackend(MainShellTest.backend.url)
        val url = "https://api.example/edit_pay_requisites"
        // WebFragment.intent builds the screen's intent with an args object whose getAccessToken
        // returns the test token.
        val intent = WebFragment.intent(app, url, object : AWebViewArgs() { override fun getAccessToken() = "токен" }, null)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        // The JavaScript bridge registered under the name "Native", through which a page asks for
        // the token.
        val native = shadowOf(web).getJavascriptInterface("Native") as WebFragment.NativeAPI
        // A page on the same host, with a different query, still gets the token; the page on
        // another host afterwards gets null.
        shadowOf(web).webViewClient.onPageStarted(web, "$url?step=2", null)
        assertEquals("токен", native.getToken())
        shadowOf(web).webViewClient.onPageStarted(web, "https://other.example/page", null)
        assertEquals(null, native.getToken())
    }

    @Test
    fun theAppPickedForSharingIsLogged() {
        // Logs a probe stat until MyTracker records something, so the stats path is known to be
        // running before any counts are compared.
        waitFor("статистика") { StatHelper.logStat("Проверка"); MyTracker.lastEvents.isNotEmpty() }
        // Installs a package with a label, so the chosen component can be resolved to an app name.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "org.example.messenger"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.messenger"; nonLocalizedLabel = "Мессенджер" }
        })
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sharing a work link starts a chooser intent that carries an IntentSender for the result.
        info.raldevex.ko.app.ShareUtils.share(screen, "https://links.example/w/1", AppChooserReceiver.SHARE_TYPE_WORK, "", null)
        val chooser = shadowOf(screen).nextStartedActivity
        // Events logged before the pick are ignored; exactly one new event is expected after it.
        val before = MyTracker.lastEvents.size
        // The chooser fills the picked app into its callback
        chooser.getParcelableExtra<android.content.IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
            .sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.messenger", "Main")), null, null)
        // Drains the main looper so the work triggered by the pick callback runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        val event = MyTracker.lastEvents.drop(before).single()
        // The event's name is its second element and its parameters map the third; the label
        // "Мессенджер" must appear among the values in Latin letters.
        assertTrue(event.second, event.second.startsWith("Podelilsja"))
        assertTrue(event.third.toString(), event.third!!.values.any { it.contains("Messendzher") })
    }

    @Test
    fun serverErrorsBecomeMessages() {
        // A 400 body with a message yields that message, null yields the fixed unknown-error text,
        // and a body without a message falls back to R.string.something_wrong.
        val body = okhttp3.ResponseBody.create(null, """{"code":"4","message":"Этот номер уже занят"}""")
        val http = retrofit2.HttpException(retrofit2.Response.error<Any>(400, body))
        assertEquals("Этот номер уже занят", ErrorProcessor.getMessage(http))
        assertEquals("Неизвестная ошибка", ErrorProcessor.getMessage(null))
        val empty = retrofit2.HttpException(retrofit2.Response.error<Any>(500, okhttp3.ResponseBody.create(null, "{}")))
        assertEquals(app.getString(R.string.something_wrong), ErrorProcessor.getMessage(empty))
    }

    @Test
    fun notificationPermissionTurnedOnIsLogged() {
        waitFor("статистика") { StatHelper.logStat("Проверка"); MyTracker.lastEvents.isNotEmpty() }
        NotificationsSettingsReceiver.metricMessage = "Включил уведомления"
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Sets the permission, sends the block-state broadcast, drains the looper and returns the
        // names of the events logged during that one change.
        fun changed(enabled: Boolean): List<String> {
            notifications.setNotificationsEnabled(enabled)
            val before = MyTracker.lastEvents.size
            app.sendBroadcast(Intent(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
            return MyTracker.lastEvents.drop(before).map { it.second }
        }
        // Turning notifications off logs nothing; turning them on logs metricMessage in Latin
        // letters with underscores for spaces.
        assertEquals(listOf<String>(), changed(false))
        assertEquals(listOf("Vkljuchil_uvedomlenija"), changed(true))
    }
}
