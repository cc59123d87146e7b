/*
 * Application class that sets up process-wide services in onCreate and exposes shared singletons
 * through its companion object. onCreate stores the application in the companion's context first.
 * The lazy companion members, such as storage, posting, toasts and resources, read that context
 * when first used, so they work only after onCreate has run. Startup then initialises logging,
 * Realm, Firebase and statistics (the last two on background threads), registers notification
 * receivers, gives Emergency the shared timer and routes incoming push messages. Push token lookup
 * retries through the main-thread handler, up to the attempt count from tryCount.
 */
package info.raldevex.ko.app

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.DimenRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDexApplication

import com.faltenreich.skeletonlayout.SkeletonConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.gson.Gson

import info.raldevex.ko.R
import info.raldevex.ko.domain.injections.components.ComponentProvider
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.NotificationsSettingsReceiver
import info.raldevex.ko.services.emergency.Emergency
import info.raldevex.ko.services.location.GeoZoneService
import info.raldevex.ko.stats.AttrsGenerator
import info.raldevex.ko.stats.StatEvent
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.stats.StatService

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Random
import java.util.Timer
import java.util.UUID

import kotlin.concurrent.thread
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import soft.eac.appmvptemplate.common.Photo
import soft.eac.appmvptemplate.common.Storage
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.services.location.LocationProvider
import soft.eac.pushes.PushService

class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned once in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException, and so does the first access to any lazy member
         * below that uses it.
         */
        @JvmStatic
        lateinit var context: Context
            private set

        @JvmStatic
        val components by lazy { ComponentProvider(context) }

        @JvmStatic
        val storage by lazy { Storage.getInstance(context, "GLOBAL_SHARED_PREFERENCE") }

        val webStorage by lazy { Storage(context, "WEB_SHARED_PREFERENCE") }

        val timer by lazy { Timer() }

        @JvmStatic
        val random by lazy { Random(now()) }

        val version by lazy { "455" }

        @JvmStatic
        val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

        val gson by lazy { Gson() }

        private val coroutineScope by lazy { AppCoroutineScope() }

        @JvmStatic
        val isGoogleApiAvailable: Boolean by lazy {
            val resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context)
            resultCode == ConnectionResult.SUCCESS
        }

        @JvmStatic
        val isDebug: Boolean by lazy { isDev }

        @JvmStatic
        val isRelease: Boolean get() = !isDebug

        @JvmStatic
        val isDev: Boolean by lazy { false }

        fun launch(
            coroutineContext: CoroutineContext = EmptyCoroutineContext,
            preBlock: (() -> Unit)? = null,
            block: suspend CoroutineScope.() -> Unit
        ): Job {
            // preBlock runs synchronously on the caller's thread before the coroutine starts; the
            // coroutine runs in the main-dispatcher scope unless coroutineContext supplies another
            // dispatcher.
            preBlock?.invoke()
            return coroutineScope.launch(context = coroutineContext, block = block)
        }

        /**
         * Returns the stored identifier when one exists; otherwise it generates a random one and
         * saves it under the same key, so the value stays the same across launches while that
         * storage keeps it.
         */
        val uuid by lazy {
            var uuid = storage.getString("UUID_UNIQUE")

            if (uuid != null) return@lazy uuid

            uuid = UUID.randomUUID().toString()

            storage.put("UUID_UNIQUE", uuid).apply()

            uuid
        }

        val skeletonConfig by lazy {
            SkeletonConfig.default(context).apply {
                maskColor = ContextCompat.getColor(context, R.color.light_blue_grey)
                shimmerColor = ContextCompat.getColor(context, R.color.shape_linecolor_proposal_status)
            }
        }

        val locationProviderUnsafe by lazy {
            LocationProvider(context).apply {
                isUnsavedRequest = true
            }
        }

        @JvmStatic
        fun post(runnable: Runnable) = handler.post(runnable)

        @JvmStatic
        fun post(delay: Long, runnable: Runnable) = handler.postDelayed(runnable, delay)

        fun tryCount(): Int {
            // With isDebug false this yields 5 attempts.
            return if (isDebug) 1 else 5
        }

        fun tryNumber(tryCount: Int): Int {
            // Turns remaining attempts into a 1-based attempt index: with 5 attempts, 5 remaining
            // gives 1 and 1 remaining gives 5.
            return this.tryCount() - tryCount + 1
        }

        fun getString(@StringRes resID: Int): String {
            return context.getString(resID)
        }

        @JvmStatic
        fun getDimensionPixel(@DimenRes resID: Int): Int {
            return context.resources.getDimensionPixelSize(resID)
        }

        fun toast(@StringRes text: Int) {
            toast(getString(text))
        }

        fun toast(text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun now() = System.currentTimeMillis()

        fun rawResource(@RawRes rawResId: Int): ByteArray {
            return context.resources.openRawResource(rawResId).readBytes()
        }

        /**
         * Suspends until the retrying overload below reports, then resumes with the token, or with
         * null once the attempts are used up.
         */
        suspend fun pushToken(): String? = suspendCoroutine { continuation ->
            pushToken {
                continuation.resume(it)
            }
        }

        // Retries after a one-second pause until the attempts run out, then passes null
        private fun pushToken(tryCount: Int = this.tryCount(), block: (String?) -> Unit) {
            PushService.getToken { result, throwable ->
                throwable.logStackTrace()

                if (result != null) {
                    block(result)
                } else {
                    // Example: starting from 5, failures leave 4, 3, 2 and 1; the fifth failure
                    // reaches 0 and reports null after four one-second waits.
                    val newTryCount = tryCount - 1

                    if (newTryCount <= 0) {
                        block(null)
                    } else {
                        post(1000) {
                            pushToken(newTryCount, block)
                        }
                    }
                }
            }
        }
    }

    init {
        // Runs in the constructor, before onCreate and before any activity, so vector drawables
        // from resources can be used throughout the app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate() {
        super.onCreate()

        // Must come first, because the companion's lazy members and the initialisers below read
        // this context.
        context = this

        Photo.setAppContext(this)
        Tools.appContext = this

        initLog()
        initRealm(this)
        // Firebase and statistics start on their own threads, so onCreate returns without waiting
        // for them.
        initFirebase(this)
        initStatisticsServices()

        initBroadcastReceivers()
        initEmergency(this)

        initPushes()

        StatHelper.logStat("Запуск приложения (М)")
    }

    private fun initBroadcastReceivers() {
        // The three notification block-state broadcasts exist only from API 28, so older versions
        // register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registerReceiver(
                NotificationsSettingsReceiver(),
                IntentFilter().apply {
                    addAction(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)
                    addAction(NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED)
                    addAction(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)
                }
            )
        }
    }

    private fun initFirebase(context: Context) = thread {
        // Remote config setup is posted to the main thread five seconds later, and only after
        // Firebase has been initialised on this thread.
        FirebaseApp.initializeApp(context)
        post(5000, FbRemoteCfg::init)
    }

    private fun initEmergency(context: Context) {
        Emergency.appContext = context
        // Emergency shares the companion's single lazily created Timer.
        Emergency.setTimer(timer)
    }

    private fun initPushes() {
        // One processor instance handles every forwarded message.
        val processor = PushProcessor()

        PushService.setContext(applicationContext)
        PushService.addOnMessageListener {
            val mapData = it.data

            // A message carrying run_function is a command. Only UPDATE_GEO_ZONES, matched
            // case-insensitively through uppercase, triggers a geo-zone sync, and any other value
            // is dropped. A message without run_function goes to the processor only when it has no
            // security_token.
            val runFunction = mapData["run_function"]

            if (runFunction != null) {
                val runFunctionKey = runFunction.uppercase()

                if (runFunctionKey == "UPDATE_GEO_ZONES") {
                    GeoZoneService.sync()
                }
            } else if (mapData["security_token"] == null) {
                processor.onMessageReceived(it)
            }
        }
    }

    private fun initLog() {
        Log.initDefaultLog("Application controller onCreate", filesDir)
    }

    private fun initRealm(context: Context) {
        Realm.init(context)

        // Reads and writes on the UI thread are allowed; when the stored schema is older than
        // Migration.DB_VERSION, Realm runs Migration as the database opens.
        val configuration = RealmConfiguration.Builder()
            .allowWritesOnUiThread(true)
            .allowQueriesOnUiThread(true)
            .schemaVersion(Migration.DB_VERSION)
            .migration(Migration())
            .build()

        // Later Realm.getDefaultInstance calls use this configuration.
        Realm.setDefaultConfiguration(configuration)
    }

    private fun initStatisticsServices() = thread {
        // Each activate call returns the StatService, so the chain enables all four analytics
        // backends before the helper is installed.
        val statHelper = StatService(AttrsGenerator())
            .activateAppMetrica(this)
            .activateAmplitude(this)
            .activateMixPanel(this)
            .activateMyTracker(this)

        // Installs the service globally for later StatHelper.logStat calls.
        StatHelper.initialize(statHelper)

        StatEvent.setDefaultChannelType(35)
    }
}
