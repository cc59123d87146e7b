/*
 * Loads bundled bank app entries from a raw JSON resource, merges them with a process-wide list of
 * custom entries, and answers lookups by package name. Entries are compared only by packageName,
 * both when merging and when deduplicating custom additions. A cached remote list can be compared
 * against the bundled one, with the result delivered through a callback.
 */
package soft.eac.fastpay

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.InputStream
import kotlin.concurrent.thread

class Packages(val context: Context) {
    /**
     * Parsed once, on first access; a malformed resource makes that access throw, since fromJson
     * does not catch JSONObject errors.
     */
    val packages: List<Pkg> by lazy {
        context.resources.openRawResource(R.raw.c2bmembers).let { fromJson(it) }
    }

    fun allPackages(): List<Pkg> {
        val merged = mutableListOf<Pkg>()
        merged.addAll(packages)
        // Bundled entries win: a custom entry whose packageName is already bundled is skipped, so
        // [A,B] plus custom [B,C] gives [A,B,C].
        customPackages.forEach { custom ->
            if (packages.none { it.eq(custom) }) {
                merged.add(custom)
            }
        }
        return merged
    }

    fun has(pkg: String): Boolean {
        return packages.any { it.packageName == pkg } || customPackages.any { it.packageName == pkg }
    }


    class Pkg(
        val bankName: String,
        val logoURL: String,
        val schema: String,
        val packageName: String
    ) {
        fun eq(pkg: Pkg) = packageName == pkg.packageName

        companion object {
            /**
             * Missing keys become an empty string instead of throwing, so an entry without
             * package_name is still created.
             */
            private fun string(json: JSONObject, key: String) = if (json.has(key))
                json.getString(key).trim()
            else ""

            /**
             * Any failure logs the offending object and yields null, which fromJson drops instead
             * of aborting the whole list.
             */
            fun create(json: JSONObject): Pkg? {
                return try {
                    Pkg(
                            bankName = string(json, "bankName"),
                            logoURL = string(json, "logoURL"),
                            schema = string(json, "schema"),
                            packageName = string(json, "package_name")
                    )
                } catch (ex: Throwable) {
                    System.err.println(json)
                    ex.printStackTrace()
                    null
                }
            }
        }
    }

    fun hasChanges(call: (Boolean, Throwable?) -> Unit) {
        getNspkPackages { pkgs, error ->
            when {
                pkgs != null -> {
                    // True if the remote list adds a package, drops one, or keeps one under a
                    // different schema; e.g. bundled A:x versus remote A:y gives true.
                    val hasChanges =
                            pkgs.any { pkg -> packages.none { it.packageName == pkg.packageName } }
                                    || packages.any { pkg -> pkgs.none { it.packageName == pkg.packageName } }
                                    || packages.any { pkg -> pkgs.any { it.packageName == pkg.packageName && it.schema != pkg.schema } }
                    call(hasChanges, null)
                }
                error != null -> {
                    error.printStackTrace()
                    call(false, error)
                }
            }
        }
    }

    companion object {
        private fun fromJson(json: String): List<Pkg> {
            val list = mutableListOf<Pkg>()
            val jArr = JSONObject(json).getJSONArray("dictionary")
            for (i in 0 until jArr.length()) {
                Pkg.create(jArr.getJSONObject(i))?.let {
                    list.add(it)
                }
            }
            return list
        }

        private fun fromJson(bytes: ByteArray): List<Pkg> = fromJson(String(bytes, Charsets.UTF_8))

        /**
         * Closes the stream after reading, decodes UTF-8 and expects a top-level object with a
         * dictionary array.
         */
        fun fromJson(stream: InputStream): List<Pkg> {
            return stream.use {
                fromJson(it.readBytes())
            }
        }

        private var nspkCache: List<Pkg>? = null

        /**
         * With a cached list the callback runs at once on the caller's thread; otherwise a new
         * thread posts it to the main looper with the current cache value.
         */
        private fun getNspkPackages(call: (List<Pkg>?, Throwable?) -> Unit) = nspkCache?.let { cached ->
            call(cached, null)
            cached
        } ?: thread {
            handler.post {
                call(nspkCache, null)
            }
        }

        internal val handler: Handler by lazy {
            Handler(Looper.getMainLooper())
        }

        /**
         * Held in the companion object, so custom entries are shared by every Packages instance in
         * the process.
         */
        private val customPackages = mutableListOf<Pkg>()
        @Suppress("unused")
        @JvmStatic
        fun customPackages() = customPackages.toList()

        @JvmStatic
        fun addCustomPackage(pkg: Pkg) {
            if (customPackages.none { it.eq(pkg) }) {
                customPackages.add(pkg)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun isAvailable(context: Context, isShowAllAvailable: Boolean = FastPayActivity.isShowAllAvailable): Boolean {
            val packages = Packages(context)
            return FastPayDialogFragment.getAppsAvailable(packages, isShowAllAvailable)
                .apply {
                    addAll(
                        FastPayDialogFragment.getAppsLauncher(
                            packages,
                            map { it.packageName }
                        )
                    )
                }
                .isNotEmpty()
        }

    }
}
