package info.raldevex.ko.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import info.raldevex.ko.domain.common.OnboardModel
import java.io.File

/**
 * Stand-in backend, shell part: short deep links (v4/deeplinks), page scripts (v4/scripts), the
 * button pressed on a modal form (PUT v3/modals/{id}/{action}; the forms are StandInBackend's), named
 * onboardings (v4/onboards/{short_name}), geo-zones with the zones the device reports itself in
 * (v4/geofence). The JKH debt badge (v4/jkh/unpaymentaccounts/widget) is JkhBackend's.
 * State lives in memory, seeded from shell.json.
 *
 * handle() answers a request of the shell, or null when the path is not one of them; body is read
 * only by the requests that carry one.
 */
class ShellBackend(seed: JsonObject = load(), private val modals: List<JsonObject> = emptyList()) {

    data class Answer(val code: Int, val body: String)

    private val gson = Gson()
    private val deeplinks: Map<String, String> = seed.getAsJsonObject("deeplinks").entrySet().associate { it.key to it.value.asString }
    private val scripts: Map<String, String> = seed.getAsJsonObject("scripts").entrySet().associate { it.key to it.value.asString }
    private val onboards: Map<String, OnboardModel> = seed.getAsJsonArray("onboards")
        .map { gson.fromJson(it, OnboardModel::class.java) }.associateBy { it.name ?: "" }
    private val geoZones: JsonArray = seed.getAsJsonArray("geo_zones")

    /** The action each modal form was answered with (PUT v3/modals/{id}/{action}). */
    val modalAnswers = LinkedHashMap<Int, String>()

    /** Zones the device last reported itself in (POST v4/geofence/active_geo_zones). */
    var activeGeoZones: List<Int> = emptyList()
        private set

    /**
     * path is relative to the api root ("v4/deeplinks"), query is the raw query string or null,
     * base the stand-in's URL, body the request body or null.
     */
    @Synchronized
    fun handle(method: String, path: String, query: String?, base: String, body: () -> String? = { null }): Answer? {
        val p = path.trim('/')
        val params = StandInBackend.params(query)
        return when {
            method == "GET" && p == "v4/deeplinks" ->
                deeplinks[params["url"]?.trimEnd('/')]?.let { ok(JsonObject().apply { addProperty("deeplink", it) }) } ?: notFound()
            method == "GET" && p == "v4/scripts" ->
                params["url"]?.let { url -> scripts.entries.firstOrNull { url.startsWith(it.key) } }
                    ?.let { Answer(200, it.value) } ?: notFound()
            method == "PUT" && p.matches(Regex("v3/modals/\\d+/[^/]+")) -> answerModal(p.split('/')[2].toInt(), p.split('/')[3])
            method == "GET" && p.matches(Regex("v4/onboards/[^/]+")) ->
                onboards[decode(p.substringAfterLast('/'))]?.let { o ->
                    // A seed's relative image_link (img/…) is served under base/files/.
                    ok(gson.toJsonTree(o.copy(meta = o.meta?.map { if (it.value?.startsWith("img/") == true) it.copy(value = "$base/files/${it.value}") else it })))
                } ?: notFound()
            method == "GET" && p == "v4/geofence/geo_zones" -> ok(geoZones)
            method == "POST" && p == "v4/geofence/active_geo_zones" -> reportZones(body())
            else -> null
        }
    }

    private fun answerModal(id: Int, action: String): Answer {
        val form = modals.firstOrNull { it["id"].asInt == id } ?: return notFound()
        // A form offers its button (accept when required, else click) and close.
        if (action != "close" && action != (if (required(form)) "accept" else "click"))
            return Answer(422, """{"message":"Неизвестное действие"}""")
        modalAnswers[id] = action
        return ok(JsonObject().apply { addProperty("id", id); addProperty("action", action) })
    }

    private fun required(form: JsonObject) = form["required"]?.asString.let { it == "true" || it == "1" }

    /** A form is answered by its button; one that is not required by "close" too (a screen going away closes it). */
    @Synchronized
    fun answered(form: JsonObject) = modalAnswers[form["id"].asInt].let { it != null && (it != "close" || !required(form)) }

    private fun reportZones(body: String?): Answer {
        val ids = try {
            JsonParser.parseString(body ?: "").asJsonObject.getAsJsonArray("polygons_ids").map { it.asInt }
        } catch (e: Exception) {
            return Answer(400, """{"message":"Неверный запрос"}""")
        }
        val known = geoZones.map { it.asJsonObject["id"].asInt }.toSet()
        if (!known.containsAll(ids)) return Answer(422, """{"message":"Неизвестная геозона"}""")
        activeGeoZones = ids
        return Answer(200, "")
    }

    private fun decode(s: String) = java.net.URLDecoder.decode(s, "UTF-8")

    private fun ok(body: JsonElement) = Answer(200, gson.toJson(body))

    private fun notFound() = Answer(404, """{"message":"Не найдено"}""")

    companion object {
        /** Seed data: the system property "stub.shell.seed", else stubs/.../server/shell.json. */
        fun load(): JsonObject {
            val path = System.getProperty("stub.shell.seed") ?: "stubs/info/raldevex/ko/server/shell.json"
            return JsonParser.parseString(File(path).readText()).asJsonObject
        }
    }
}
