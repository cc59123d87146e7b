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

    private fun getDefaultUrl(): String {
            return PRODUCTION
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

    /**
     * Exact string comparison, so any other host, even one differing only by a trailing slash,
     * counts as not production.
     */
    fun isProduction(): Boolean = getBackendHost() == PRODUCTION

    @JvmStatic
    @JvmOverloads
    fun showSelector(context: Context, call: ((Backend) -> Unit)? = null) {
    }
}
