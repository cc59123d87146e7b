/*
 * Contract for a typed key-value store. Every setter returns the store, so several writes can be
 * chained before a single apply. Each getter comes in two forms: one that can return null, and one
 * that takes a fallback value.
 */
package soft.eac.appmvptemplate.common

/**
 * Key-value store: puts and removes are collected and written by apply(); reads see the stored values.
 */
interface IStorage {
    fun put(key: String, value: Boolean): IStorage
    fun put(key: String, value: Int): IStorage
    fun put(key: String, value: Float): IStorage
    fun put(key: String, value: Long): IStorage
    fun put(key: String, value: String): IStorage
    fun put(key: String, value: Set<String>): IStorage
    fun remove(key: String): IStorage
    /**
     * True while puts or removes are still waiting for apply.
     */
    fun hasChanges(): Boolean
    fun apply()
    /**
     * This is the nullable form; the overload below takes a defValue instead.
     */
    fun getBoolean(key: String): Boolean?
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getInt(key: String): Int?
    fun getInt(key: String, defValue: Int): Int
    fun getFloat(key: String): Float?
    fun getFloat(key: String, defValue: Float): Float
    fun getLong(key: String): Long?
    fun getLong(key: String, defValue: Long): Long
    fun getString(key: String): String?
    fun getString(key: String, defValue: String): String
    /**
     * Lists every stored key; contains checks a single one.
     */
    fun keys(): List<String>
    fun contains(key: String): Boolean
}
