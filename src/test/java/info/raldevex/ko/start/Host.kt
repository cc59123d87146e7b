package info.raldevex.ko.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.wrappers.Wrappers
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import info.raldevex.ko.R
import info.raldevex.ko.databinding.FragmentRegAuthBinding
import info.raldevex.ko.presentation.auth.RegAuthFragment
import info.raldevex.ko.presentation.main.launch.NewLaunchActivity
import info.raldevex.ko.server.StandInBackend
import io.realm.Realm
import java.util.concurrent.ConcurrentLinkedQueue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import soft.eac.pushes.native_.MessagingService

/** The host's part for the start's tests and example: what the OS and FCM do for the app under Robolectric. */
object Host {
    private val pushes = ConcurrentLinkedQueue<Map<String, String>>()

    /**
     * The stand-in backend, one for the JVM: the app's REST clients keep the first URL they were built with.
     * Its security-token pushes reach this device.
     */
    val server: StandInBackend by lazy {
        StandInBackend().start().also {
            it.pushSender = { _, data -> pushes += data }
        }
    }

    /** A device with no local data and remote config at its defaults; frames follow the clock. */
    fun fresh() {
        info.raldevex.ko.SignedInApp.firebaseStarted()
        info.raldevex.ko.SignedInApp.useBackend(server.url)
        ShadowChoreographer.setPaused(true)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        // Play services (basement 18.1.0) read the manifest's version once per JVM, through the first test's context
        ReflectionHelpers.setStaticField(Wrappers::class.java, "zza", Wrappers())
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.gms.common.internal.zzag"), "zzb", false)
    }

    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Launches an activity as the OS does and makes its window visible. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
        info.raldevex.ko.SignedInApp.shown(Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().also { launched += it }.get())

    /**
     * The user leaves the app: its screens finish and are destroyed, so their presenters drop the answers still on the way.
     * Left open, an answer that came after the test ran in the next test's set-up, before its application existed.
     */
    fun close() = launched.onEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }.clear()

    /** FCM's part: hands the app's MessagingService a message with this data. */
    fun push(data: Map<String, String>) = Robolectric.buildService(MessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())

    /** Runs the main looper (and delivers the pushes sent meanwhile) until [done] holds. */
    fun await(what: String, seconds: Int = 30, done: () -> Boolean) {
        info.raldevex.ko.SignedInApp.waitFor(what, seconds) {
            while (true) push(pushes.poll() ?: break)
            done()
        }
    }

    /** The next screen of this app it starts (intents for other apps, a settings screen, are passed over). */
    fun nextIntent(what: String, seconds: Int = 30): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        await(what, seconds) {
            while (app.peekNextStartedActivity()?.component == null && app.nextStartedActivity != null) Unit
            app.peekNextStartedActivity() != null
        }
        return app.nextStartedActivity
    }

    /** Launches the next activity the app starts, once it asks for one. */
    fun next(what: String, seconds: Int = 30): Activity {
        val intent = nextIntent(what, seconds)
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The texts a window shows, in layout order. */
    fun texts(activity: Activity): List<String> {
        fun walk(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /** The view [id] in a showing dialog (a late answer to an earlier test's screen may show another dialog meanwhile). */
    fun shown(id: Int): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById(id)

    /** A tap on a view (a MainButton takes taps on its action area). */
    fun tap(view: View) = (view.findViewById<View>(R.id.flAction) ?: view).performClick()

    /** Launches the app as the launcher does and waits for the sign-in screen. */
    fun signInScreen(): FragmentRegAuthBinding {
        launch(NewLaunchActivity::class.java)
        val auth = next("экран входа") as FragmentActivity
        val ui = FragmentRegAuthBinding.bind(auth.supportFragmentManager.fragments.first { it is RegAuthFragment }.requireView())
        await("ввод телефона") { ui.btnAuth.title == auth.getString(R.string.auth_button_enter_text) }
        return ui
    }

    /** Enters [phone] (ten digits after +7) and asks for the code. */
    fun askCode(ui: FragmentRegAuthBinding, phone: String) {
        ui.authView.tivPhone.input.setText(phone)
        tap(ui.btnAuth)
    }

    /** Signs in with the code the stand-in sent by SMS; returns the main screen. */
    fun signIn(phone: String = "9000000001"): Activity {
        val ui = signInScreen()
        server.smsOutbox.remove("7$phone")
        askCode(ui, phone)
        await("код по SMS") { server.smsOutbox["7$phone"] != null && ui.btnAuth.title == ui.root.context.getString(R.string.button_text_confirm) }
        ui.authView.tivCode.input.setText(server.smsOutbox["7$phone"])
        tap(ui.btnAuth)
        return next("главный экран")
    }
}
