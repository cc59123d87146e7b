package info.raldevex.ko.app

import android.content.Context

import kotlin.jvm.JvmStatic

object BackendSelector {
    private const val PRODUCTION = "https://api.example"

    class Backend(
        val address: String,
        val isDebug: Boolean = false,
        val aliases: List<String> = emptyList()
    )

    /**
     * The system property "ko.backend" (e.g. http://127.0.0.1:8080) points a run or a test at another
     * host, such as the stand-in backend; without it the production host is used.
     */
    private fun getDefaultUrl(): String {
            return System.getProperty("ko.backend")?.trimEnd('/') ?: PRODUCTION
        }

    /**
     * Always the host followed by "/api/".
     */
    @JvmStatic
    fun getBackendUrl(): String = getBackendHost() + "/api/"

    @JvmStatic
    fun getBackendHost(): String {
            return getDefaultUrl()
        }

    val backendHost: String
        @JvmName("backendHost") get() = getBackendHost()

    /**
     * Exact string comparison, so any other host, even one differing only by a trailing slash,
     * counts as not production.
     */
    val isProduction: Boolean get() = getBackendHost() == PRODUCTION

    @JvmStatic
    @JvmOverloads
    fun showSelector(context: Context, call: ((Backend) -> Unit)? = null) {
    }
}
