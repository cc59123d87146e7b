package soft.eac.appmvptemplate.common

/**
 * Values kept in memory for the life of the process. put keeps an existing value, putForce replaces it.
 */
object RAMStorage {
    private val values = HashMap<String, Any?>()

    @JvmStatic
    fun put(key: String, value: Any?): Boolean = synchronized(values) {
        if (values.containsKey(key)) false else { values[key] = value; true }
    }

    @JvmStatic
    fun putForce(key: String, value: Any?) { synchronized(values) { values[key] = value } }

    @JvmStatic
    fun get(key: String): Any? = synchronized(values) { values[key] }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, clazz: Class<T>): T? = get(key)?.let { if (clazz.kotlin.javaObjectType.isInstance(it)) it as T else null }

    @JvmStatic
    fun has(key: String): Boolean = synchronized(values) { values.containsKey(key) }

    @JvmStatic
    fun remove(key: String): Any? = synchronized(values) { values.remove(key) }
}
