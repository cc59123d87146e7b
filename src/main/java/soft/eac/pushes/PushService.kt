/*
 * Routes push events from the native service into the app. Incoming messages and new tokens go to
 * in-process listeners, or, when there are none, to a stored activity class and a broadcast.
 * Listener calls are posted to the main thread, and failures go through onError to error listeners
 * or are printed. After each message, a delivery report may be POSTed on a background thread with
 * retries. setContext must run before anything reaches getContext, including the lazily built
 * service and storage.
 */
package soft.eac.pushes

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import soft.eac.pushes.data.INotificationProvider
import soft.eac.pushes.data.PushMessage

object PushService {

    /**
     * Action of the broadcast. The intent names no component, so it reaches whatever is registered
     * for this action.
     */
    const val BROADCAST_ACTION = "soft.eac.pushes.push_service.broadcast.action"

    private const val KEY_ACTIVITY_RECEIVER = "KEY_ACTIVITY_RECEIVER"
    private const val KEY_BROADCAST_RECEIVER = "KEY_BROADCAST_RECEIVER"
    /**
     * Message data keys. A full report URL takes precedence over a task id.
     */
    private const val KEY_PUSH_SERVER_DELIVERED_URL = "KEY_PUSH_SERVICE__DELIVERED_URL"
    private const val KEY_PUSH_SERVER_TASK_ID = "KEY_PUSH_SERVICE__TASK_ID"

    private const val ARG_MESSAGE = "ARG_MESSAGE"
    private const val ARG_TOKEN = "ARG_TOKEN"
    private const val CATEGORY_CALL = "call"

    private var appContext: Context? = null
    /**
     * Listener callbacks are posted through this handler, so they run on the main thread and not
     * on the caller's thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var notificationProvider: INotificationProvider? = null
    private val service: NativePushService by lazy { NativePushService(getContext()) }
    private val storage: Storage by lazy {
        Storage.getInstance(getContext(), "PUSH_SERVICE_SHARED_PREFERENCE")
    }

    /**
     * Report URL template. The PUSH_SERVER_REPLACE placeholder is swapped for the message's task
     * id.
     */
    private var PUSH_SERVER_DELIVERED_URL: String = "https://push-server.example:8081/task/{taskId}/delivered"
    private var PUSH_SERVER_REPLACE: String = "{taskId}"
    /**
     * A value of zero or less turns delivery reports off.
     */
    private var MAX_TRY_DELIVERED_REPORT: Int = 3

    private val messageListeners = ArrayList<(message: PushMessage) -> Unit>()
    private val errorListeners = ArrayList<(thr: Throwable) -> Unit>()
    private val tokenListeners = ArrayList<(token: String) -> Unit>()

    @JvmStatic
    fun setContext(context: Context) {
        // Only the first context is kept, and later calls are ignored.
        if (appContext == null) {
            appContext = context
        }
    }

    @JvmStatic
    fun setReportUrl(url: String, replaceTaskId: String = PUSH_SERVER_REPLACE) {
        PUSH_SERVER_DELIVERED_URL = url
        PUSH_SERVER_REPLACE = replaceTaskId
    }

    @JvmStatic
    fun setReportMaxTry(value: Int) {
        MAX_TRY_DELIVERED_REPORT = value
    }

    @JvmStatic
    fun setNotificationProvider(provider: INotificationProvider) {
        notificationProvider = provider
    }

    @JvmStatic
    fun getContext(): Context {
        // Throws until setContext has been called.
        return appContext?.applicationContext
            ?: throw IllegalStateException("Context undefined")
    }

    @JvmStatic
    fun addOnMessageListener(l: (message: PushMessage) -> Unit): Boolean {
        // Each list is guarded by its own monitor. Removing a listener needs the same lambda
        // instance, and adding one twice makes it fire twice.
        synchronized(messageListeners) {
            return messageListeners.add(l)
        }
    }

    @JvmStatic
    fun removeOnMessageListener(l: (message: PushMessage) -> Unit): Boolean {
        synchronized(messageListeners) {
            return messageListeners.remove(l)
        }
    }

    @JvmStatic
    fun clearOnMessageListeners() {
        synchronized(messageListeners) {
            messageListeners.clear()
        }
    }

    @JvmStatic
    fun addOnTokenListener(l: (token: String) -> Unit): Boolean {
        synchronized(tokenListeners) {
            return tokenListeners.add(l)
        }
    }

    @JvmStatic
    fun removeOnTokenListener(l: (token: String) -> Unit): Boolean {
        synchronized(tokenListeners) {
            return tokenListeners.remove(l)
        }
    }

    @JvmStatic
    fun clearOnTokenListeners() {
        synchronized(tokenListeners) {
            tokenListeners.clear()
        }
    }

    @JvmStatic
    fun addOnErrorListener(l: (thr: Throwable) -> Unit): Boolean {
        synchronized(errorListeners) {
            return errorListeners.add(l)
        }
    }

    @JvmStatic
    fun removeOnErrorListener(l: (thr: Throwable) -> Unit): Boolean {
        synchronized(errorListeners) {
            return errorListeners.remove(l)
        }
    }

    @JvmStatic
    fun clearOnErrorListeners() {
        synchronized(errorListeners) {
            errorListeners.clear()
        }
    }

    @JvmStatic
    fun getToken(call: (token: String?, error: Exception?) -> Unit) {
        service.getToken(call)
    }

    @JvmStatic
    fun <T : Activity> registerActivity(clazz: Class<T>) {
        // Stores only the class name, which createStartIntent later resolves within the app's own
        // package.
        storage.put(KEY_ACTIVITY_RECEIVER, clazz.name)
            .apply()
    }

    @JvmStatic
    fun <T : BroadcastReceiver> registerReceiver(clazz: Class<T>) {
        storage.put(KEY_BROADCAST_RECEIVER, clazz.name)
            .apply()
    }

    @JvmStatic
    fun clearActivityReceiver() {
        storage.remove(KEY_ACTIVITY_RECEIVER)
            .apply()
    }

    @JvmStatic
    fun clearBroadcastReceiver() {
        storage.remove(KEY_BROADCAST_RECEIVER)
            .apply()
    }

    @JvmStatic
    fun getActivityReceiver() = storage.getString(KEY_ACTIVITY_RECEIVER)

    @JvmStatic
    fun getBroadcastReceiver() = storage.getString(KEY_BROADCAST_RECEIVER)
    @JvmStatic
    fun getPushMessage(intent: Intent?): PushMessage? = intent?.getParcelableExtra(ARG_MESSAGE)

    @JvmStatic
    fun getToken(intent: Intent?): String? = intent?.getStringExtra(ARG_TOKEN)

    @JvmStatic
    fun getFlavor() = NativePushService.FLAVOR

    fun subscribeToTopic(value: String) {
        try {
            service.subscribeToTopic(value)
        } catch (thr: Throwable) {
            onError(thr)
        }
    }

    fun unsubscribeFromTopic(value: String) {
        try {
            service.unsubscribeFromTopic(value)
        } catch (thr: Throwable) {
            onError(thr)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun removeToken(block: ((cause: Throwable?) -> Unit)? = null) {
        try {
            service.removeToken(block)
        } catch (thr: Throwable) {
            onError(thr)
        }
    }

    /**
     * With no message listeners, the message goes to the registered activity and out as a
     * broadcast; otherwise only the listeners get it. Returns null only when the data holds
     * neither a report URL nor a task id.
     */
    fun onMessageReceived(message: PushMessage): Unit? {
        return synchronized(messageListeners) {
            if (messageListeners.isEmpty()) {
                val context = getContext()
                val activity = getActivityReceiver()

                activity?.run {
                    val intent = createStartIntent(context, this)
                    intent.putExtra(ARG_MESSAGE, message)

                    // From Android 10 on, the activity is launched through a full-screen
                    // notification instead of startActivity. That path throws if no notification
                    // provider is set, and the exception propagates out of onMessageReceived.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        onStartActivityNotification(context, message, intent)
                    } else {
                        context.startActivity(intent)
                    }
                }

                getBroadcastReceiver()?.run {
                    context.sendBroadcast(Intent(BROADCAST_ACTION).also {
                        it.putExtra(ARG_MESSAGE, message)
                    })
                }
            }

            // An exception thrown by one listener goes to onError and does not stop the others.
            messageListeners.forEach { l ->
                handler.post {
                    try {
                        l.invoke(message)
                    } catch (thr: Throwable) {
                        onError(thr)
                    }
                }
            }

            try {
                // Example: with no URL key and a task id of "42", 42 replaces the placeholder in
                // the template. A non-numeric id throws in toLong and is routed to onError.
                val deliveredUrl = message.data.get(KEY_PUSH_SERVER_DELIVERED_URL) ?: ""
                when {
                    deliveredUrl.isNotEmpty() -> sendReport(deliveredUrl)
                    else -> message.data.get(KEY_PUSH_SERVER_TASK_ID)?.run {
                        sendReport(this.toLong())
                    }
                }
            } catch (thr: Throwable) {
                onError(thr)
            }
        }
    }

    /**
     * Uses the same routing as messages, except that the activity is always started directly, with
     * no notification on any Android version.
     */
    fun onNewToken(token: String) {
        synchronized(tokenListeners) {
            if (tokenListeners.isEmpty()) {
                val context = getContext()
                val activity = getActivityReceiver()

                activity?.run {
                    val intent = createStartIntent(context, this)
                    intent.putExtra(ARG_TOKEN, token)
                    context.startActivity(intent)
                }

                getBroadcastReceiver()?.run {
                    context.sendBroadcast(Intent(BROADCAST_ACTION).also {
                        it.putExtra(ARG_TOKEN, token)
                    })
                }
            }
            tokenListeners.forEach { l ->
                handler.post {
                    try {
                        l.invoke(token)
                    } catch (thr: Throwable) {
                        onError(thr)
                    }
                }
            }
        }
    }

    private fun onError(throwable: Throwable) {
        synchronized(errorListeners) {
            if (errorListeners.isEmpty()) {
                throwable.printStackTrace()
            } else {
                errorListeners.forEach { l ->
                    handler.post {
                        try {
                            l.invoke(throwable)
                        } catch (thr: Throwable) {
                            // A failing error listener is printed and not sent back to onError,
                            // which would otherwise loop.
                            thr.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun sendReport(taskId: Long) {
        // Skipped when reports are turned off or the template is empty.
        if (MAX_TRY_DELIVERED_REPORT > 0 && !PUSH_SERVER_DELIVERED_URL.isEmpty()) {
            sendReport(
                PUSH_SERVER_DELIVERED_URL.replace(PUSH_SERVER_REPLACE, taskId.toString())
            )
        }
    }

    private fun sendReport(url: String) {
        if (MAX_TRY_DELIVERED_REPORT > 0 && url.isNotEmpty()) {
            // Network I/O may not run on Android's main thread, so the request and all its retries
            // run on one new thread.
            Thread {
                sendReport(url, 0, MAX_TRY_DELIVERED_REPORT, 0)
            }.start()
        }
    }

    /**
     * Retries recurse on the same thread with growing waits. With three tries, a first failure
     * waits 5000 ms and a second waits 5000 + 10000 = 15000 ms. A third failure stops, because
     * tryCount + 1 is no longer below maxTry.
     */
    private fun sendReport(url: String, tryCount: Int, maxTry: Int, delay: Long) {
        try {
            if (delay > 0L) {
                Thread.yield()
                Thread.sleep(delay)
            }

            val urlReport = URL(/* spec = */ url)
            val con = urlReport.openConnection() as HttpURLConnection
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            con.connectTimeout = 40000
            con.requestMethod = "POST"
            con.setDoInput(true);
            con.setDoOutput(true);

            // The body is an empty JSON object.
            con.outputStream.use { stream ->
                stream.write("{}".toByteArray())
                stream.flush()
            }

            // Reading the response completes the request. For HTTP error codes getInputStream
            // throws, which counts as a failed try.
            con.inputStream.use { stream ->
                val value = String(stream.readBytes())
                println(value)
            }

            con.disconnect()
        } catch (thr: Throwable) {
            thr.printStackTrace()
            if (tryCount + 1 < maxTry) {
                sendReport(url, tryCount + 1, maxTry, delay + (tryCount + 1) * 5000)
            }
        }
    }

    private fun createStartIntent(context: Context, className: String): Intent {
        return Intent().also { intent ->
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // NEW_TASK is required to start an activity from the application context. SINGLE_TOP
            // lets an activity already on top receive the intent in onNewIntent.
            intent.setClassName(context.packageName, className)
        }
    }

    private fun onStartActivityNotification(context: Context, msg: PushMessage, intent: Intent) {
        val provider = notificationProvider ?: throw IllegalStateException("NotificationProvider undefined")
        // Request code 0 and notification id 0 are fixed, so each message replaces the previous
        // notification and, through FLAG_UPDATE_CURRENT, its intent extras. FLAG_IMMUTABLE is
        // required from Android 12.
        val pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also { nm ->
            nm.notify(
                0,
                provider.provideNotification(context, nm, msg, pi)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(CATEGORY_CALL)
                    .setFullScreenIntent(pi, true)
                    .build())
        }
    }

    /**
     * Changes only the template and keeps the current placeholder.
     */
    @JvmStatic
    @JvmOverloads
    fun setReportUrl(url: String) {
        setReportUrl(url, PUSH_SERVER_REPLACE)
    }
}
