package soft.eac.appmvptemplate.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileReader
import java.io.StringWriter
import java.lang.reflect.Type

/**
 * Config object data
 * @param file Json source
 * @param json Json config
 */
class ObjectConfig private constructor(
        private val file: File?,
        json: JsonElement?
) {
    companion object {
        @get:JvmName("getInstanceOrNull")
        private var instance: ObjectConfig? = null
            get() {
                synchronized(this) {
                    // The getter and init both lock the companion. A JVM monitor is reentrant, so
                    // calling init from inside this block does not deadlock.
                    if (field == null) {
                        field = init()
                        println("Warning[ObjectConfig]: Instance undefined")
                    }
                    return field
                }
            }

        private fun parseConfig(json: String): JsonElement {
            val temp = json.trim()
            return when {
                // Blank text and text that opens with neither "{" nor "[" both become an empty
                // object. Malformed JSON after "{" or "[" is left to Gson to reject.
                temp.isEmpty() -> JsonObject()
                temp.startsWith("{") -> Gson().fromJson(temp, JsonObject::class.java)
                temp.startsWith("[") -> Gson().fromJson(temp, JsonArray::class.java)
                else -> JsonObject()
            }
        }

        /**
         * Instance object class
         */
        fun getInstance() = instance!!

        /**
         * Init instance
         * @param file Setting file
         * @return Instance
         */
        @JvmOverloads
        fun init(file: File? = null): ObjectConfig {
            synchronized(this) {
                instance = file?.let { ObjectConfig(it) } ?: ObjectConfig(JsonObject())
                return instance!!
            }
        }
        /**
         * Each init swaps the shared instance. Configs handed out earlier keep working on their
         * own trees.
         */
        fun init(jsonConfig: JsonElement) = synchronized(this) {
            instance = ObjectConfig(jsonConfig)
            instance!!
        }

        fun init(json: String) = synchronized(this) {
            instance = ObjectConfig(json)
            instance!!
        }

        /**
         * Clean instance
         */
        fun clear() {
            synchronized(this) {
                // After this the next read of instance goes through the lazy branch of the getter.
                instance = null
            }
        }
    }

    /**
     * The primary constructor leaves this unset when json is null. The File constructor fills it
     * in through update(). Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var jsonConfig: JsonElement

    /**
     * Json config
     * @param json Json config
     */
    init {
        json?.let { jsonConfig = json }
    }

    /**
     * Json config
     * @param file Setting file
     */
    @JvmOverloads
    constructor(file: File? = null) : this(file, null) {
        // This must run here, because the primary constructor did not assign jsonConfig for a file
        // source.
        update()
    }

    /**
     * Json config
     * @param jsonConfig Config object
     */
    constructor(jsonConfig: JsonElement) : this(null, jsonConfig)

    /**
     * Json config
     * @param json Config object
     */
    constructor(json: String) : this(null, parseConfig(json))

    /**
     * Information about file put
     */
    val isUpdatable
        get() = file != null

    /**
     * Update config
     */
    fun update() {
        // This locks on the instance, the same monitor as get and set, so a reload does not
        // interleave with reads or writes.
        synchronized(this) {
            file?.let {
                // A missing or zero-length file loads as an empty object instead of failing. A
                // non-empty file replaces the whole tree.
                jsonConfig = if (it.exists() && it.length() > 0) {
                    FileReader(it).use { reader ->
                        Gson().fromJson(JsonReader(reader), JsonObject::class.java)
                    }
                } else {
                    println("Warning[ObjectConfig]: File \"$it\" not found or empty")
                    JsonObject()
                }
            } ?: throw IllegalStateException("Source undefined")
        }
    }

    /**
     * Convert to object
     * @param clazz Class
     * @param path Child path
     */
    fun <T> to(clazz: Class<T>, path: String = ""): T? =
            get(path)?.let { Gson().fromJson(it, clazz) }

    /**
     * Convert to object
     * @param type Type
     * @param path Сhild path
     */
    fun <T> to(type: Type, path: String = ""): T? =
            get(path)?.let { Gson().fromJson(it, type) }


    /**
     * Save config
     * @param withPretty Pretty print
     */
    @JvmOverloads
    fun save(withPretty: Boolean = false) {
        // This writes the whole tree over the file. Without a file source it throws.
        file?.writeText(string(withPretty)) ?: throw IllegalStateException("Source undefined")
    }

    /**
     * Convert to string
     * @param withPretty Pretty print
     */
    @JvmOverloads
    fun string(withPretty: Boolean = false): String {
        val writer = StringWriter()
        val bulder = GsonBuilder()
        if (withPretty)
            bulder.setPrettyPrinting()
        // The builder only decides indentation here. Streams.write serializes the tree as it is.
        val jw = bulder.create().newJsonWriter(writer)
        Streams.write(jsonConfig, jw)
        return writer.toString()
    }

    /**
     * Get boolean
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    @JvmOverloads
    fun getBoolean(path: String, def: Boolean = false): Boolean = get(path)?.let {
        (it as? JsonPrimitive)?.asBoolean
    } ?: def

    /**
     * Get char
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    @JvmOverloads
    fun getChar(path: String, def: Char? = null): Char? = get(path)?.let {
        (it as? JsonPrimitive)?.asCharacter
    } ?: def

    /**
     * Get int
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    @JvmOverloads
    fun getInt(path: String, def: Int = 0): Int = get(path)?.let {
        (it as? JsonPrimitive)?.asInt
    } ?: def

    /**
     * Get long
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    @JvmOverloads
    fun getLong(path: String, def: Long = 0): Long = get(path)?.let {
        (it as? JsonPrimitive)?.asLong
    } ?: def

    /**
     * Get float
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    @JvmOverloads
    fun getFloat(path: String, def: Float = 0f): Float = get(path)?.let {
        (it as? JsonPrimitive)?.asFloat
    } ?: def

    /**
     * Get double
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    @JvmOverloads
    fun getDouble(path: String, def: Double = 0.0): Double = get(path)?.let {
        (it as? JsonPrimitive)?.asDouble
    } ?: def

    /**
     * Get string
     * @param path Setting path
     * @return Value
     */
    fun getString(path: String): String? = get(path)?.let {
        (it as? JsonPrimitive)?.asString
    }

    /**
     * Get string
     * @param path Setting path
     * @param def Default value
     * @return Value
     */
    fun getString(path: String, def: String): String = get(path)?.let {
        (it as? JsonPrimitive)?.asString
    } ?: def

    /**
     * Get object
     * @param path Setting path
     * @return Json element
     */
    fun getObject(path: String): JsonObject? = get(path) as? JsonObject

    /**
     * Get array
     * @param path Setting path
     * @return Json element
     */
    fun getArray(path: String): JsonArray? = get(path) as? JsonArray

    /**
     * Get section
     * @param path Json path
     * @param isCopy Copy flag
     * @return Json config
     */
    fun getSubConfig(path: String, isCopy: Boolean = false): ObjectConfig = (getObject(path)
            ?: getArray(path))?.let {
        // The shared instance that getInstance returns stays as it is. Without isCopy the
        // new config wraps the same JsonObject or JsonArray, so writes through it change this
        // config too; deepCopy keeps the two apart.
        if (isCopy) ObjectConfig(it.deepCopy())
        else ObjectConfig(it)
    } ?: ObjectConfig(JsonObject())

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: Boolean): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: Char): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: Int): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: Long): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: Float): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: Double): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: String): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: JsonObject): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Put setting
     * @param path Setting path
     * @param value Value
     */
    operator fun set(path: String, value: JsonArray): Unit? = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Remove setting
     * @param path Setting path
     * @return Status
     */
    fun remove(path: String): Boolean = synchronized(this) {
        // This returns true whenever the parent object exists, even if the key was absent.
        getJsonItem(path)?.let {
            it.clear()
            true
        } ?: false
    }

    /**
     * Get json object
     * @param path Setting path
     * @return Object
     */
    private fun getObject(path: List<String>): JsonObject? = get(jsonConfig, path) as? JsonObject

    /**
     * Get json element by path
     * @param path Path
     * @return Json element
     */
    private fun get(path: String): JsonElement? = synchronized(this) {
        get(jsonConfig, prepare(path))
    }

    /**
     * Get json element by path
     * @param json Json config
     * @param path Path
     * @param index index
     * @return Json element
     */
    private fun get(json: JsonElement, path: List<String>, index: Int = 0): JsonElement? {
        // A path that prepares to no segments, such as "" or " . ", returns the whole config.
        if (path.isEmpty())
            return json
        val currentData = path[index]
        val nextIndex = index + 1
        return when (json) {
            is JsonObject -> when {
                json.has(currentData) -> when (nextIndex < path.size) {
                    true -> get(json[currentData], path, nextIndex)
                    false -> json[currentData]
                }
                else -> {
                    // If no key matches the whole segment, the "[...]" part is cut off and the
                    // same segment is tried again on the element under that name. For "list[2]"
                    // the lookup goes to "list", then a JsonArray reads index 2. A key that
                    // literally equals "list[2]" wins over this.
                    val currentDataWithoutArray = getArrayNameFromName(currentData)
                    when (json.has(currentDataWithoutArray)) {
                        true -> get(json[currentDataWithoutArray], path, index)
                        false -> null
                    }
                }
            }
            is JsonArray -> {
                val arrayIndex = getArrayIndexFromName(currentData)
                when {
                    // A negative, out-of-range or non-numeric index gives null instead of
                    // throwing, so "a[-1]" and "a[9]" on a three-item array both miss.
                    arrayIndex != null && arrayIndex < 0 -> null
                    arrayIndex != null && arrayIndex >= json.size() -> null
                    arrayIndex == null -> null
                    else -> {
                        val value = json[arrayIndex]
                        when (nextIndex < path.size) {
                            true -> get(value, path, nextIndex)
                            false -> value
                        }
                    }
                }
            }
            else -> when (nextIndex < path.size) {
                true -> null
                false -> json
            }
        }
    }

    /**
     * Get json item
     * @param path Path
     * @return Item
     */
    private fun getJsonItem(path: String): JsonItem? {
        // Segments are trimmed and empty ones dropped, so " a . .b " becomes ["a", "b"].
        val validPath = prepare(path)
        // An empty path yields no key, so set and remove never touch the root element.
        val key = validPath.lastOrNull() ?: return null
        val realPath = validPath.subList(0, validPath.size - 1)
        // The parent must already be an object. Intermediate objects are never created: set("a.b",
        // 1) on {"a":{}} gives {"a":{"b":1}}, but on {} it returns null and changes nothing.
        return getObject(realPath)?.let { JsonItem(key, it) }
    }

    /**
     * Get array index
     * @param name Name
     * @return Index
     */
    private fun getArrayIndexFromName(name: String): Int? {
        // Only the first bracket pair is read, so "a[1][2]" resolves to index 1.
        val startIndex = name.indexOf('[')
        val endIndex = name.indexOf(']')
        return when {
            startIndex < 0 -> null
            endIndex < 0 -> null
            else -> name.substring(startIndex + 1, endIndex).toIntOrNull()
        }
    }

    private fun getArrayNameFromName(name: String): String {
        val endIndex = name.indexOf('[')
        return when (endIndex >= 0) {
            true -> name.substring(0, endIndex)
            false -> name
        }
    }

    /**
     * Path preparing
     * @param value Path data
     * @return Structure
     */
    private fun prepare(value: String): List<String> =
            value.split('.').map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Json element object
     * @param key Key
     * @param obj Json object
     */
    private data class JsonItem(
            val key: String,
            val obj: JsonObject
    ) {
        /**
         * Clear data
         */
        fun clear() {
            // Removing before adding moves a rewritten key to the end of the object's insertion
            // order, so it is printed last by string and save.
            if (obj.has(key))
                obj.remove(key)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: Boolean) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: Char) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: Int) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: Long) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: Float) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: Double) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: String) {
            clear()
            obj.addProperty(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: JsonObject) {
            clear()
            obj.add(key, value)
        }

        /**
         * Set value
         * @param value Value
         */
        fun set(value: JsonArray) {
            clear()
            obj.add(key, value)
        }
    }
}
