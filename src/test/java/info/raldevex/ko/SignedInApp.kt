package info.raldevex.ko

import android.app.Activity
import android.os.Looper
import info.raldevex.ko.app.App
import info.raldevex.ko.domain.injections.components.ComponentProvider
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.server.StandInBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Test host: the stand-in backend, the app's graph rebuilt against it and the seeded user signed in. */
object SignedInApp {
    const val PHONE = "79000000001"

    fun start(): StandInBackend {
        // The host's part: Robolectric creates no manifest providers, Android would create Picasso's.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val server = StandInBackend().start()
        useBackend(server.url)
        val profile = server.signIn(PHONE)
        ProfileStorage().run { logout(); profile(profile) } // a fresh install's storage, then the sign-in
        return server
    }

    private var graphBackend: String? = null

    /**
     * Points the app at [url]. A graph built by an earlier test holds that test's backend: the lazy is made to build anew,
     * as it is on the same backend when [fresh] (a new process: no repository waits on a load a test before left unanswered).
     */
    fun useBackend(url: String, fresh: Boolean = false) {
        freshFileProvider()
        freshSnackbars()
        System.setProperty("ko.backend", url)
        if (graphBackend == url && !fresh) return
        graphBackend = url
        val graph = ReflectionHelpers.getStaticField<Lazy<*>>(App::class.java, "components\$delegate")
        if (graph.isInitialized()) {
            // As a new process: the first MainPresenter registers its push-token listener on the new graph
            soft.eac.pushes.PushService.clearOnTokenListeners()
            ReflectionHelpers.getStaticField<java.util.concurrent.atomic.AtomicBoolean>(info.raldevex.ko.presentation.main.MainPresenter::class.java, "isFirstCreate").set(true)
            ReflectionHelpers.setField(graph, "initializer", { ComponentProvider(App.context) })
            ReflectionHelpers.setField(graph, "_value", ReflectionHelpers.getStaticField<Any>(Class.forName("kotlin.UNINITIALIZED_VALUE"), "INSTANCE"))
        }
    }

    /** The process's part: FileProvider keeps the files root of the test that shared first, each test has its own; a new process starts without. */
    fun freshFileProvider() = ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()

    /**
     * The process's part too: material's SnackbarManager keeps the snackbar a test before left showing (its timeout went with
     * that test's looper). A new snackbar then waits for the old one to hide, held only weakly, and a collection meanwhile
     * loses it; a new process starts with none. None made yet is none to clear (before a class's tests there is no main looper to make one).
     */
    fun freshSnackbars() = ReflectionHelpers.getStaticField<Any?>(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager")
        ?.let { ReflectionHelpers.setField(it, "currentSnackbar", null); ReflectionHelpers.setField(it, "nextSnackbar", null) }

    /** Launches as the app does (an intent), makes the window visible, and waits for [until]. */
    fun <A : Activity> launch(intent: android.content.Intent, cls: Class<A>): A {
        return shown(Robolectric.buildActivity(cls, intent).setup().get())
    }

    /** The window manager's part: Robolectric reports an activity's window GONE (so no animation plays) until told. */
    fun <A : Activity> shown(activity: A): A = activity.also {
        ReflectionHelpers.callInstanceMethod<Any>(it.window.decorView.parent, "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }

    /** The shown views of a class in the activity's window. */
    fun <T> views(activity: Activity, cls: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            if (cls.isInstance(v)) out += cls.cast(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Every text the activity's window shows now. */
    fun texts(activity: Activity) = views(activity, android.widget.TextView::class.java).map { it.text.toString() }

    /** Runs the app's own starter [start] from a plain activity and launches the intent it sends. */
    fun <A : Activity> open(cls: Class<A>, start: (Activity) -> Unit): A {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return next(host, cls)
    }

    /** Launches the activity [from] asked to start last. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A = launch(shadowOf(from).nextStartedActivity, cls)

    /** A MainButton takes its taps and enabled state on its action frame; other views on themselves. */
    fun tap(v: android.view.View) = (v.findViewById<android.view.View>(info.raldevex.ko.R.id.flAction) ?: v).performClick()

    fun enabled(v: android.view.View) = (v.findViewById<android.view.View>(info.raldevex.ko.R.id.flAction) ?: v).isEnabled

    /**
     * The tests' one waiting loop: idles the main looper while OkHttp works on its threads, until [done] holds
     * ([seconds] at most: CI machines are loaded). Fails the test, naming [what], when it never holds and [what] is given.
     * With [clock] false only what is due now runs: a screen that redraws without end (the draft editor's) never lets a
     * moving clock settle.
     */
    fun waitFor(what: String? = null, seconds: Int = 20, clock: Boolean = true, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            // The stand-in's maps change on its own threads while a check reads them: a read cut short is read again
            if (try { done() } catch (e: java.util.ConcurrentModificationException) { false }) return true
            Thread.sleep(20)
        }
        if (what != null) org.junit.Assert.fail("не дождались: $what")
        return false
    }

    /** What MainActivity does at its start: the dictionary (categories, types) from v4/dictionary into local storage. */
    fun dictionary() {
        var done = false
        val rest = info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient(okhttp3.OkHttpClient.Builder()
            .addInterceptor(info.raldevex.ko.domain.repository.token.TokenInterceptor(ProfileStorage())).build(), com.google.gson.Gson())
        info.raldevex.ko.domain.repository.dictionaty.DictionaryRepository(info.raldevex.ko.domain.repository.dictionaty.rest.DictionaryRestApi(rest),
            info.raldevex.ko.domain.repository.localStorage.realm.TypesLocalStorageRealm(), info.raldevex.ko.domain.repository.localStorage.realm.ContentFilterLocalStorage())
            .updateDictionary(soft.eac.appmvptemplate.common.rx.SubRX { _, e -> e?.printStackTrace(); done = true })
        waitFor("словарь") { done }
    }

    /**
     * App starts Firebase on its own thread while the launch screen shows. A test run before may have left it made
     * without this app's components (ended mid-start): then it is made again, as a new process would.
     */
    fun firebaseStarted() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.junit.Assert.assertTrue("Firebase", waitFor { com.google.firebase.FirebaseApp.getApps(app).isNotEmpty() })
        if (runCatching { com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance() }.isFailure)
            com.google.firebase.FirebaseApp.getInstance().delete().also { com.google.firebase.FirebaseApp.initializeApp(app) }
    }
}
