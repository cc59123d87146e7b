/*
 * Records exceptions as non-fatal Crashlytics reports, also printing the stack trace, and wraps
 * optional messages in a private exception type.
 */
package info.raldevex.ko.app

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.JvmStatic

object ErrorReport {

    @JvmStatic
    fun log(throwable: Throwable) {
        throwable.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun logCrashlyticsException(message: String? = null, throwable: Throwable? = null) {
        log(CrashlyticsException(message, throwable))
    }

    @JvmStatic
    fun illegalState(msg: String) {
        // Recorded without printing to the console, unlike log.
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException(msg))
    }

    private class CrashlyticsException(
        message: String?,
        cause: Throwable?
    ) : Exception(message, cause)
}
