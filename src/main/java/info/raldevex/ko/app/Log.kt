package info.raldevex.ko.app

/**
 * The app's log: android.util.Log under the same calls.
 */
object Log {

    @JvmStatic
    fun d(tag: String?, message: String?) {
        android.util.Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        android.util.Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.e(tag, message ?: "", throwable)
    }
}
