/*
 * Base request serialization: json() starts an object with both API version fields, for subclasses
 * to extend.
 */
package soft.eac.gpay.data

import org.json.JSONObject

abstract class Request : Json() {
    var apiVersion = 2
    var apiVersionMinor = 0
    override fun json(): JSONObject = JSONObject().apply {
        put("apiVersion", apiVersion)
        put("apiVersionMinor", apiVersionMinor)
    }
}
