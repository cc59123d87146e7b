/*
 * Runs the program from its launcher activity through `Host`, which plays the OS and FCM and
 * serves one backend for the whole JVM. Before each test `Host.fresh` wipes local storage and
 * resets remote config, and after it `Host.close` finishes every screen the test launched. The
 * tests cover sign-in (a wrong code, a retry, an SMS read by the app), registration of a new
 * number, remote config's emergency screen, logout from an unsupported town, and a push's deep
 * link. The assertions read Robolectric's shadows (toasts, dialogs, started activities,
 * notifications) and the server's accounts and SMS outbox.
 */
package info.raldevex.ko.start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.server.StandInBackend
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.main.launch.NewLaunchActivity
import info.raldevex.ko.services.emergency.Emergency
import info.raldevex.ko.services.emergency.EmergencyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.Gson
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import info.raldevex.ko.domain.repository.launch.LaunchRepository
import info.raldevex.ko.domain.repository.launch.rest.LaunchApi
import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage
import java.io.IOException
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The program's start, as the launcher starts it, against the stand-in backend (Host does the OS's and FCM's part). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter rather than a copy: every test uses the same lazily started server, so data added
     * to it, such as accounts, stays for later tests in the JVM.
     */
    private val server get() = Host.server

    @Before
    fun device() = Host.fresh()

    @After
    fun close() = Host.close()

    @Test
    fun signInWithTheIssuedCodeReachesTheTabsAndIsRememberedAtTheNextLaunch() {
        val ui = Host.signInScreen() // no local profile: sign-in
        Host.askCode(ui, "9000000001")
        // The button's title turns to "Подтвердить" once the server has issued a code.
        Host.await("код") { ui.btnAuth.title == "Подтвердить" }
        // The wrong code always differs from the issued one: if the issued code is 11111 the test
        // types 22222, otherwise 11111.
        ui.authView.tivCode.input.setText(if (server.smsOutbox["79000000001"] == "11111") "22222" else "11111")
        Host.tap(ui.btnAuth)
        Host.await("отказ") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Неверный код", ShadowToast.getTextOfLatestToast())

        Thread.sleep(1100) // the button takes one tap a second
        ui.authView.tivCode.input.setText(server.smsOutbox["79000000001"])
        Host.tap(ui.btnAuth)
        val main = Host.next("главный экран")
        assertTrue(main is MainActivity)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(tabs.isShown)
        // The tab bar holds exactly these four items, in this order.
        assertEquals(listOf(R.id.tab_feed, R.id.tab_propolsals, R.id.tab_events, R.id.tab_menu),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })

        Host.launch(NewLaunchActivity::class.java) // a returning user goes straight to the tabs
        assertTrue(Host.next("главный экран") is MainActivity)
    }

    @Test
    fun statisticsThatLoadOnlyOnARetryOpenTheTabsOnce() {
        // A profile stored before launch makes the launcher skip sign-in.
        ProfileStorage().run { logout(); profile(server.signIn("79000000001")) } // a returning user
        var drops = 2 // the first two statistics requests find no network
        // `drops--` decrements after the check, so the first two requests see 2 and 1 and throw,
        // and the third sees 0 and goes through.
        val rest = RestClient(OkHttpClient.Builder().addInterceptor { if (drops-- > 0) throw IOException("нет сети") else it.proceed(it.request()) }.build(), Gson())
        val launch = Robolectric.buildActivity(NewLaunchActivity::class.java).create()
        // The repository is replaced between `create` and `start`, so the lifecycle steps that
        // follow use the failing client.
        ReflectionHelpers.setField(launch.get().presenter, "launchRepository", LaunchRepository(LaunchStorage(), LaunchApi(rest)))
        info.raldevex.ko.SignedInApp.shown(launch.start().postCreate(null).resume().visible().get())
        val started = mutableListOf<String?>()
        // The condition never holds, so the loop runs the full 12 seconds and records every
        // activity started meanwhile, late ones included.
        info.raldevex.ko.SignedInApp.waitFor(seconds = 12) {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { started += it.component?.className }
            false
        }
        launch.pause().stop().destroy()
        // Exactly one start of MainActivity: a retry that opened the tabs again would add a second
        // entry.
        assertEquals(listOf(MainActivity::class.java.name), started.filter { it == MainActivity::class.java.name })
    }

    @Test
    fun theCodeSmsIsReadAndSubmittedWithoutTyping() {
        val ui = Host.signInScreen()
        Host.askCode(ui, "9000000001")
        Host.await("код") { ui.btnAuth.title == "Подтвердить" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        // The message carries the code after the prefix; the test neither types nor taps, so
        // reaching the main screen means the app read the code and submitted it itself.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION) // Play services' part
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#>Код подтверждения: ${server.smsOutbox["79000000001"]}"))
        assertTrue(Host.next("главный экран") is MainActivity)
    }

    @Test
    fun aNewNumberRegistersWithNameTownAndTheSmsCode() {
        val ui = Host.signInScreen()
        // An unknown number leads to the registration form, together with a dialog that asks for
        // location access.
        Host.askCode(ui, "9005550011")
        Host.await("регистрация") { ui.rlReg.isShown && Host.shown(R.id.tvBtnReject) != null }
        Host.shown(R.id.tvBtnReject)!!.performClick() // no location access
        ui.regView.tivName.input.setText("Анна")
        ui.regView.tivSurname.input.setText("Смирнова")
        ui.regView.flTown.performClick()
        // Picking a town asks for location again, and the test refuses again, which opens the town
        // list.
        Host.await("вопрос о геолокации") { Host.shown(R.id.tvBtnReject) != null }
        Host.shown(R.id.tvBtnReject)!!.performClick()
        Host.await("список городов") { Host.shown(R.id.textContainer) != null }
        val towns = Host.shown(R.id.textContainer)!!.rootView
        // Exactly one view in the town list may carry the text "Кемерово".
        val kemerovo = ArrayList<View>().also { towns.findViewsWithText(it, "Кемерово", View.FIND_VIEWS_WITH_TEXT) }
        kemerovo.single().performClick()
        ui.regView.llCheckbox.performClick() // consent
        Host.tap(ui.btnRegNext)
        Host.await("код регистрации") { server.smsOutbox["79005550011"] != null && ui.btnRegistration.title == "Подтвердить" }
        ui.regCodeView.tivCode.input.setText(server.smsOutbox["79005550011"])
        Host.tap(ui.btnRegistration)

        assertTrue(Host.next("главный экран") is MainActivity)
        val account = server.accounts.getValue("79005550011")
        // The server's account holds what the form sent.
        assertEquals(listOf("Анна", "Смирнова", "Кемерово"), listOf(account.firstName, account.lastName, account.town?.name))
    }

    @Test
    fun remoteConfigsEmergencyShowsTheEmergencyScreenInsteadOfTheApp() {
        // The emergency text comes from remote config's defaults, which the launcher reads at
        // start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("text_emergency_screen" to "Плановые работы до 12:00"))
        try {
            Host.launch(NewLaunchActivity::class.java)
            val screen = Host.next("экран аварии")
            assertTrue(screen is EmergencyActivity)
            assertEquals("Плановые работы до 12:00", screen.findViewById<TextView>(R.id.tvMessage).text)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
            Emergency.isIgnoreEnd = false
            Emergency.stop()
        }
    }

    @Test
    fun logoutFromTheUnsupportedTownPlaceholderReturnsToSignIn() {
        val town = Town(id = 3, name = "Прокопьевск", isActive = false)
        // A pre-made account in an inactive town makes the main screen show the unsupported-town
        // placeholder.
        server.accounts["79000000003"] = StandInBackend.Account(77, "79000000003", "Олег", "Иванов", null, null, town)
        val main = Host.signIn("9000000003")
        Host.await("заглушка города") { main.findViewById<View>(R.id.rlUnsupportedTownDummy).isShown }
        main.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(Host.next("перезапуск главного экрана") is MainActivity) // without a profile it hands over to sign-in
        // Logout restarts the main screen, which, finding no profile, hands over to sign-in; the
        // stored profile is gone.
        assertTrue(Host.next("экран входа") is AuthActivity)
        assertNull(ProfileStorage().profile())
    }

    @Test
    fun aPushBecomesANotificationWhoseTapOpensItsDeepLink() {
        Host.signIn()
        // The push's id (42) becomes the notification's id, and its deeplink points at news 5.
        Host.push(mapOf("id" to "42", "title" to "Новость дня", "body" to "Открыт новый сквер", "deeplink" to "news/5"))
        val notifications = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Host.await("уведомление") { notifications.getNotification(42) != null }
        val notification = notifications.getNotification(42)
        assertEquals("Новость дня", shadowOf(notification).contentTitle)

        // The tap opens the main screen first, which then starts the news screen with the id taken
        // from the deep link.
        notification.contentIntent.send()
        assertTrue(Host.next("главный экран") is MainActivity)
        val news = Host.nextIntent("новость")
        assertEquals(NewsDetailActivity::class.java.name, news.component?.className)
        assertEquals(5, news.getIntExtra("NEWS_ID", 0))
    }
}
