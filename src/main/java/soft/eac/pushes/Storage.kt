/*
 * Thin wrapper over one SharedPreferences file with a single shared Editor. put and remove queue
 * changes that getString does not see until apply writes them asynchronously.
 */
package soft.eac.pushes

import android.content.Context
import android.content.SharedPreferences

class Storage(context: Context, name: String, mode: Int = Context.MODE_PRIVATE) {

    companion object {

        private var instance: Storage? = null

        /**
         * Only the first call's name and mode are used. Later calls return that same instance
         * whatever they pass.
         */
        @Synchronized
        fun getInstance(context: Context, name: String, mode: Int = Context.MODE_PRIVATE): Storage {
            var instance = instance
            if (instance == null) {
                instance = Storage(context, name, mode)
                Companion.instance = instance
            }
            return instance
        }
    }

    private val pref: SharedPreferences = context.getSharedPreferences(name, mode)
    private val editor: SharedPreferences.Editor = pref.edit()

    fun put(key: String, value: String): Storage {
        editor.putString(key, value)
        return this
    }

    fun remove(key: String): Storage {
        editor.remove(key)
        return this
    }

    fun getString(key: String): String? = pref.getString(key, null)

    fun apply() = editor.apply()
}
