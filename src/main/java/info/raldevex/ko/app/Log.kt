package info.raldevex.ko.app

/**
 * The app's log: android.util.Log under the same calls.
 */
object Log {

    /** Starts the default file log (log.txt in dir) with the given line. */
    @JvmStatic
    fun initDefaultLog(message: String, dir: java.io.File) {
        java.io.File(dir, "log.txt").appendText("${java.util.Date()} $message\n")
        android.util.Log.i("Log", message)
    }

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
