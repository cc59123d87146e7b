package info.raldevex.ko.presentation.main.feed

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.server.StandInBackend
import org.robolectric.Shadows.shadowOf

fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

/**
 * Stands for MainActivity, which can't start here (Crashlytics registers through the AAR manifests' merge, which this
 * build has not): holds a screen of the main tabs and takes the deep links its items open.
 */
class MainHostActivity : AppCompatActivity(), DeepLinking.Processor {
    val links = mutableListOf<String?>()
    override fun deeplinkProcessing(intent: Intent) { links += intent.dataString }
    fun show(fragment: Fragment) = apply {
        setContentView(FrameLayout(this).apply { id = R.id.container })
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }
}

/** The host's part in the feed tests: a stand-in backend, a fresh app graph pointed at it, the seeded user signed in. */
class FeedHost(editSeed: JsonObject.() -> Unit = {}) : AutoCloseable {
    val backend = StandInBackend(File.createTempFile("seed", ".json").apply {
        deleteOnExit()
        writeText(JsonParser.parseString(File(StandInBackend.DEFAULT_SEED).readText()).asJsonObject.apply(editSeed).toString())
    }).start()

    init {
        info.raldevex.ko.SignedInApp.useBackend(backend.url)
        ProfileStorage().profile(backend.signIn("79000000001"))
        // Spinners select as on a device (the listener gets the laid-out row), not at once with no row.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }


    /** Idles the main looper until [what] gives a value other than false; network calls run on real threads. */
    fun <T> await(what: () -> T?): T {
        var got: T? = null
        info.raldevex.ko.SignedInApp.waitFor("not reached") { got = runCatching(what).getOrNull()?.takeIf { it != false }; got != null }
        return got!!
    }

    /** The texts [root] shows once laid out tall enough for every list row. */
    fun texts(root: View): List<String> {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 12000)
        return root.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()
    }

    /** A finger pulls [list] down from its top, as a user refreshes it. */
    fun pull(list: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        fun touch(action: Int, y: Int) = list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 100f, y.toFloat(), 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 10)
        for (y in 60..1200 step 60) touch(android.view.MotionEvent.ACTION_MOVE, y)
        touch(android.view.MotionEvent.ACTION_UP, 1200)
        // The renderer's part: Robolectric runs the spinner's animation but never tells its view it ended, which starts the refresh.
        val spinner = org.robolectric.util.ReflectionHelpers.getField<View>(list, "mCircleView")
        await { spinner.animation == null }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(spinner, "onAnimationEnd")
    }

    /** The main screen, from which the app opens the others. */
    val main: MainHostActivity by lazy { Robolectric.buildActivity(MainHostActivity::class.java).setup().get() }

    /** The activity the app started last, created as the system would. */
    inline fun <reified A : Activity> started(): A =
        Robolectric.buildActivity(A::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

    override fun close() {
        backend.close()
        System.clearProperty("ko.backend")
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }
}
