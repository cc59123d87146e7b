// Stand-in for Firebase Crashlytics' entry point (com.google.firebase:firebase-crashlytics), which cannot start here:
// its component needs the build id the Crashlytics Gradle plugin writes and the sessions library's coroutine
// dispatchers (a newer firebase-common). Nothing is sent: the reports stay in memory. This class shadows the jar's.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    /** What would have been sent: recorded exceptions, the user id and custom keys, while collection is on. */
    val exceptions = ArrayList<Throwable>()
    val keys = LinkedHashMap<String, String>()
    var userId: String? = null
        private set
    private var collectionEnabled = true

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) synchronized(exceptions) { exceptions += throwable }
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        keys[key] = value
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
