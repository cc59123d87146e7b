package soft.eac.gpay.data

import org.json.JSONObject

/**
 * A part of a Google Pay request; toString gives its JSON text.
 */
abstract class Json {
    abstract fun json(): JSONObject

    override fun toString(): String = json().toString()
}
