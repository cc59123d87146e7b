/*
 * Stand-in for the HTTP geocoder the app's YandexSource asks (its "ko.geocoder" setting points here):
 * GET /geocoder/1.x/?geocode=lat,lng answers the nearest known house of geocoder.json within
 * NEAR metres (none farther off) in the geocoder's JSON shape (response.GeoObjectCollection.featureMember[].GeoObject...Address.Components).
 */
package info.raldevex.ko.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlin.math.cos

class GeocoderBackend(seed: JsonObject = JsonParser.parseString(
    File("stubs/info/raldevex/ko/server/geocoder.json").readText(Charsets.UTF_8)).asJsonObject) {

    private val addresses = seed.getAsJsonArray("addresses").map { it.asJsonObject }

    /** The answer for a path under /geocoder/, or null for other paths; params are the decoded query. */
    fun handle(method: String, path: String, params: Map<String, String>): String? {
        if (method != "GET" || !path.startsWith("/geocoder/")) return null
        val (lat, lng) = params["geocode"].orEmpty().split(',').map { it.trim().toDoubleOrNull() ?: 0.0 }.let { it[0] to it.getOrElse(1) { 0.0 } }
        val scale = cos(Math.toRadians(lat))
        fun distance(a: JsonObject) = Math.pow(a["lat"].asDouble - lat, 2.0) + Math.pow((a["lng"].asDouble - lng) * scale, 2.0)
        val nearest = addresses.minByOrNull { distance(it) }?.takeIf { Math.sqrt(distance(it)) * METRES_A_DEGREE <= NEAR }
        val members = JsonArray()
        nearest?.let { a ->
            val components = JsonArray()
            listOf("country" to "country", "locality" to "town", "street" to "street", "house" to "house").forEach { (kind, key) ->
                components.add(JsonObject().apply { addProperty("kind", kind); addProperty("name", a[key].asString) })
            }
            val meta = JsonObject().apply { add("Address", JsonObject().apply { add("Components", components) }) }
            members.add(JsonObject().apply {
                add("GeoObject", JsonObject().apply {
                    add("metaDataProperty", JsonObject().apply { add("GeocoderMetaData", meta) })
                    add("Point", JsonObject().apply { addProperty("pos", "${a["lng"].asDouble} ${a["lat"].asDouble}") })
                })
            })
        }
        return JsonObject().apply {
            add("response", JsonObject().apply { add("GeoObjectCollection", JsonObject().apply { add("featureMember", members) }) })
        }.toString()
    }

    companion object {
        const val NEAR = 200.0
        private const val METRES_A_DEGREE = 111_195.0
    }
}
