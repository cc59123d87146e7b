/*
 * Hands out the API key with the lowest use counter from a list and persists the counters to
 * App.storage as XOR-masked, Base64-encoded JSON. On first access, the lazy config parses the
 * remote list and the cached list, using DEFAULT when either is missing. If their key strings
 * differ, the cached list takes the remote keys with counters reset to zero. Every provideKey call
 * increments one counter and saves the whole config.
 */
package info.raldevex.ko.utils

import android.util.Base64

import com.google.gson.Gson

import info.raldevex.ko.app.App
import info.raldevex.ko.app.FbRemoteCfg

import kotlin.experimental.xor

object YandexKeys {
    private val gson by lazy { Gson() }
    private val config: Config by lazy {
        // Only the key strings decide equality, so a remote change to geoKey alone does not
        // replace the cache.
        val config = gson.fromJson(FbRemoteCfg.yandexKeys ?: DEFAULT, Config::class.java)
        gson.fromJson(
            decode(App.storage.getString(KEY_CACHE)) ?: DEFAULT,
            Config::class.java
        ).also {
            if (it != config) {
                it.apply(config)
                save(it)
            }
        }
    }

    fun provideKey(): Key {
        return config.provideKey().also { save(config) }
    }

    private fun save(config: Config) {
        App.storage.put(
            key = KEY_CACHE,
            value = encode(gson.toJson(config))
        ).apply()
    }

    // Cached config is XOR-masked and Base64-encoded
    private fun encode(value: String): String {
        val array = value.encodeToByteArray()
        for (i in array.indices) array[i] = (array[i] xor salt).toByte()
        return String(android.util.Base64.encode(array, android.util.Base64.DEFAULT))
    }

    private fun decode(value: String?): String? {
        if (value == null) return null
        val array = android.util.Base64.decode(value, android.util.Base64.DEFAULT)
        for (i in array.indices) array[i] = (array[i] xor salt).toByte()
        return String(array)
    }

    @Suppress("EqualsOrHashCode")
    private class Config(
        private var keys: List<Key>
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is Config) return false
            if (keys.size != other.keys.size) return false
            // True only when both lists have the same size and each key string here appears in the
            // other list; counters are ignored.
            return !keys.any { key ->
                other.keys.isEmpty() ||
                    !other.keys.any { otherKey -> key.key == otherKey.key }
            }
        }

        fun provideKey(): Key {
            // minBy picks the first of several equal counters and throws NoSuchElementException
            // for an empty list.
            return keys.minBy { it.counter }.apply { counter++ }
        }

        fun apply(cfg: Config) {
            cfg.keys.onEach { it.counter = 0 }
            keys = cfg.keys

        }
    }

    class Key(
        val key: String,
        val geoKey: String?,
        var counter: Int = 0,
    )

    private const val KEY_CACHE = "YANDEX_CACHE_CONFIG"
    private const val DEFAULT =
        "{\"keys\":[{\"key\":\"YANDEX_API_KEY_PLACEHOLDER\"}]}"
    private const val salt: Byte = -0x56
}
