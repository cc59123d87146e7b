/*
 * Wraps Firebase Cloud Messaging for the push module. The constructor initializes the default
 * Firebase app, and each method then gets the FirebaseMessaging singleton and starts an
 * asynchronous task. Results come back through callbacks when a task completes, not as return
 * values.
 */
package soft.eac.pushes

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class NativePushService(context: Context) {

    companion object {
        /**
         * Prefix added to every token that getToken returns, and also exposed through
         * PushService.getFlavor.
         */
        const val FLAVOR = "google"
    }

    init {
        FirebaseApp.initializeApp(context)
    }

    fun getToken(call: (token: String?, error: Exception?) -> Unit) {
        FirebaseMessaging.getInstance()
            .token.addOnCompleteListener {
                // A cancelled task reports neither a token nor an error, so callers must treat
                // (null, null) as an outcome of its own.
                if (it.isCanceled) {
                    call(null, null)
                } else if (it.isSuccessful) {
                    val token = it.result
                    if (token.isNullOrBlank()) {
                        call(null, Exception("Token is NULL"))
                    } else {
                        // On success the token gets FLAVOR and a slash in front of it, so abc
                        // becomes google/abc.
                        call("$FLAVOR/$token", null)
                    }
                } else {
                    call(null, it.exception)
                }
            }
    }

    fun subscribeToTopic(value: String) {
        // The returned Task is not observed, so only exceptions thrown while starting the call
        // reach PushService's catch.
        FirebaseMessaging.getInstance()
            .subscribeToTopic(value)
    }

    fun unsubscribeFromTopic(value: String) {
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(value)
    }

    fun removeToken(call: ((error: Throwable?) -> Unit)?) {
        FirebaseMessaging.getInstance()
            .deleteToken()
            .also {
                if (call == null) {
                    // Because also is inline, this returns from removeToken itself; the deletion
                    // has already started and runs with no callback.
                    return
                } else {
                    // Ensures the callback is invoked only once, by whichever listener fires first
                    var notCalled = true
                    it.addOnFailureListener { throwable ->
                        if (notCalled) {
                            notCalled = false
                            call(throwable)
                        }
                    }.addOnCompleteListener {
                        if (notCalled) {
                            notCalled = false
                            call(null)
                        }
                    }
                }
            }
    }
}
