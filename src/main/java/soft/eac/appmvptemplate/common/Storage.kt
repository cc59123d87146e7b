/*
 * Wraps a SharedPreferences file behind IStorage, staging writes in one shared editor and reading
 * straight from the preferences. Every put and remove records into that same editor and returns
 * this, so calls can chain, and nothing is written until apply() is called; getters do not see
 * staged values before then. Most typed getters come in pairs: one takes a default, the other
 * returns null when the key is absent. The companion keeps one process-wide instance, built by the
 * first getInstance call that is given a context.
 */
package soft.eac.appmvptemplate.common

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class Storage : IStorage {
    private val pref: SharedPreferences
    /**
     * Created once per instance and reused, so edits from separate put and remove calls accumulate
     * until apply.
     */
    private val editor: SharedPreferences.Editor
    /**
     * Set by each put and remove; apply leaves it unchanged.
     */
    private var isChanged: Boolean = false

    constructor(activity: Activity, mode: Int = Context.MODE_PRIVATE) {
        // Uses the activity's own preference file, so the data is scoped to that activity.
        pref = activity.getPreferences(mode)
        editor = pref.edit()
    }

    constructor(context: Context, name: String, mode: Int = Context.MODE_PRIVATE) {
        pref = context.getSharedPreferences(name, mode)
        editor = pref.edit()
    }

    override fun put(key: String, value: Boolean): IStorage {
        editor.putBoolean(key, value)
        isChanged = true
        return this
    }

    override fun put(key: String, value: Int): IStorage {
        editor.putInt(key, value)
        isChanged = true
        return this
    }

    override fun put(key: String, value: Float): IStorage {
        editor.putFloat(key, value)
        isChanged = true
        return this
    }

    override fun put(key: String, value: Long): IStorage {
        editor.putLong(key, value)
        isChanged = true
        return this
    }

    override fun put(key: String, value: String): IStorage {
        editor.putString(key, value)
        isChanged = true
        return this
    }

    override fun put(key: String, value: Set<String>): IStorage {
        editor.putStringSet(key, value)
        isChanged = true
        return this
    }

    override fun remove(key: String): IStorage {
        editor.remove(key)
        isChanged = true
        return this
    }

    override fun hasChanges(): Boolean = isChanged

    /**
     * Hands every edit staged in the shared editor to SharedPreferences.Editor.apply, which writes
     * asynchronously.
     */
    override fun apply() {
        editor.apply()
    }

    /**
     * Checks contains first so that an absent key yields null; for a present key the false default
     * is not what gets returned. getInt, getFloat and getLong follow the same pattern.
     */
    override fun getBoolean(key: String): Boolean? =
        if (contains(key))
            getBoolean(key, false)
        else
            null

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        pref.getBoolean(key, defValue)

    override fun getInt(key: String): Int? =
        if (contains(key))
            getInt(key, 0)
        else
            null

    override fun getInt(key: String, defValue: Int): Int =
        pref.getInt(key, defValue)

    override fun getFloat(key: String): Float? =
        if (contains(key))
            getFloat(key, 0f)
        else
            null

    override fun getFloat(key: String, defValue: Float): Float =
        pref.getFloat(key, defValue)

    override fun getLong(key: String): Long? =
        if (contains(key))
            getLong(key, 0L)
        else
            null

    override fun getLong(key: String, defValue: Long): Long =
        pref.getLong(key, defValue)

    /**
     * No contains check is needed here, because the null default already signals a missing key.
     */
    override fun getString(key: String): String? =
        pref.getString(key, null)

    override fun getString(key: String, defValue: String): String =
        pref.getString(key, defValue)!!

    /**
     * Copies the keys into a fresh list, so callers can change the result without touching the map
     * returned by pref.all.
     */
    override fun keys(): List<String> {
        val keys = mutableListOf<String>()
        keys.addAll(pref.all.keys)
        return keys
    }

    override fun contains(key: String): Boolean =
        pref.contains(key)

    companion object {
        private var instance: Storage? = null

        // Returns the already created storage; fails if none was created yet
        @Synchronized
        fun getInstance(): Storage =
            instance ?: throw IllegalStateException("Create preferences storage!")

        // Returns the existing instance if there is one and ignores the activity and mode, so only
        // the first creating call's arguments take effect.
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getInstance(activity: Activity, mode: Int = Context.MODE_PRIVATE): Storage =
            instance ?: Storage(activity, mode).also { instance = it }

        // Same rule as the overload above: the name and mode are used only if no instance exists
        // yet.
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getInstance(context: Context, name: String, mode: Int = Context.MODE_PRIVATE): Storage =
            instance ?: Storage(context, name, mode).also { instance = it }
    }
}
