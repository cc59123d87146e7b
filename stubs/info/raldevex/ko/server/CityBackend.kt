// Stand-in for the production API host, city part: works, urban objects, EDS numbers; see the class comment.
package info.raldevex.ko.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Stand-in backend, city part: WorksApiService (current works, the paged archive of finished
 * ones, detail, rating a finished work once), UrbanObjectsApiService's objects (paged, filtered by
 * type short names and by finished or not; detail, like/dislike, follow, share) and the emergency
 * dispatch numbers. State lives in memory, seeded from city.json.
 *
 * handle() answers a request of this part, or null when the path is not one of them.
 */
class CityBackend(seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: String)

    private val gson = Gson()
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val pageSize = seed["page_size"].asInt
    val works = seed.getAsJsonArray("works").deepCopy().map { it.asJsonObject }
    val objects = seed.getAsJsonArray("urban_objects").deepCopy().map { it.asJsonObject }
    private val emergency = seed["emergency"]

    @Synchronized
    fun handle(method: String, path: String, query: String?, body: String, base: String, addresses: () -> List<String>): Answer? {
        val p = path.trim('/')
        val q = StandInBackend.params(query)
        val id = p.split('/').getOrNull(2)?.toIntOrNull()
        val json = { JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject }
        return when {
            method == "GET" && p == "v4/dictionary/emergency" -> ok(emergency)
            // The current works at the user's addresses ("street, house", as a work's places are titled).
            method == "GET" && p == "v4/workmap" -> addresses().let { at ->
                ok(JsonArray().apply {
                    works.filter { !finished(it) && it.getAsJsonArray("geoposition")?.any { g -> g.asJsonObject["title"]?.asString in at } == true }
                        .forEach { add(shared(it, base)) }
                })
            }
            method == "GET" && p == "v4/workmap/archive" -> page(works.filter(::finished), q["page"]?.toIntOrNull() ?: 1, pageSize)
            method == "GET" && p.startsWith("v4/workmap/") && p.count { it == '/' } == 2 -> ok(shared(work(id) ?: return notFound(), base))
            method == "POST" && p.endsWith("/rating") && p.startsWith("v4/workmap/") -> {
                val w = work(id) ?: return notFound()
                val rating = json()["rating"]?.asInt ?: 0
                when {
                    !finished(w) -> error(400, "1", "Работы ещё не завершены")
                    w["needRating"]?.asBoolean != true -> error(400, "2", "Оценка уже выставлена")
                    rating !in 1..5 -> error(400, "3", "Оценка от 1 до 5")
                    else -> { w.addProperty("rating", rating); w.addProperty("needRating", false); ok(JsonObject()) }
                }
            }
            method == "GET" && p == "v4/gradplans" -> {
                val types = q["types"]?.split(',')?.filter { it.isNotBlank() }
                val done = q["isFinished"]?.toBoolean()
                page(objects.filter { o ->
                    (types.isNullOrEmpty() || o["type"].asJsonObject["short_name"].asString in types) &&
                        (done == null || done == objectFinished(o))
                }, q["page"]?.toIntOrNull() ?: 1)
            }
            method == "GET" && p.startsWith("v4/gradplans/") && p.endsWith("/share") ->
                ok(obj(id)?.get("shared") ?: return error(404, "404", "Объектом нельзя поделиться"))
            method == "GET" && p.startsWith("v4/gradplans/") && p.count { it == '/' } == 2 -> ok(obj(id) ?: return notFound())
            method == "POST" && p.startsWith("v4/gradplans/") && p.endsWith("/follow") -> {
                val o = obj(id) ?: return notFound()
                val follow = json()["status"]?.asString == "2"
                if (follow != (o["followStatus"]?.asBoolean == true))
                    o.addProperty("followers", (o["followers"]?.asInt ?: 0) + if (follow) 1 else -1)
                o.addProperty("followStatus", follow); ok(o)
            }
            method == "POST" && p.startsWith("v4/gradplans/") && p.endsWith("/like") -> {
                val o = obj(id) ?: return notFound()
                val likes = o["likes"]?.asJsonObject ?: JsonObject().also { o.add("likes", it) }
                val mark = json()["like"]?.asString?.toIntOrNull() ?: return error(400, "1", "Не указана оценка")
                val old = likes["userLike"]?.asInt ?: 0
                val new = if (old == mark) 0 else mark
                fun count(key: String, m: Int) = (likes[key]?.asInt ?: 0) - (if (old == m) 1 else 0) + (if (new == m) 1 else 0)
                likes.addProperty("up", count("up", 2)); likes.addProperty("down", count("down", 1))
                likes.addProperty("userLike", new); ok(likes)
            }
            else -> null
        }
    }

    private fun work(id: Int?) = works.firstOrNull { it["id"].asInt == id }

    /** A work whose share info carries the banner the stand-in serves for it. */
    private fun shared(w: JsonObject, base: String) = w.deepCopy().apply {
        getAsJsonObject("shared")?.addProperty("image", "$base/files/img/share-workmap-${w["id"].asInt}.png")
    }

    private fun obj(id: Int?) = objects.firstOrNull { it["id"].asInt == id }

    private fun finished(w: JsonObject) = w["status"]?.asJsonObject?.get("id")?.asInt == 2

    private fun objectFinished(o: JsonObject) = o["finished"]?.let { iso.parse(it.asString).before(Date()) } == true

    /** [count]: the total, or the page size where the app reads it so (the works archive). */
    private fun page(items: List<JsonObject>, page: Int, count: Int = items.size): Answer {
        val chunk = items.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)
        return ok(JsonObject().apply {
            add("data", JsonArray().apply { chunk.forEach(::add) })
            addProperty("count", count)
            addProperty("currentPage", page)
            addProperty("isLast", page * pageSize >= items.size)
        })
    }

    private fun ok(body: JsonElement) = Answer(200, gson.toJson(body))

    private fun notFound() = error(404, "404", "Не найдено")

    private fun error(status: Int, code: String, message: String) = Answer(status, gson.toJson(JsonObject().apply {
        addProperty("code", code); addProperty("message", message)
    }))

    companion object {
        fun load(): JsonObject = JsonParser.parseString(
            File("stubs/info/raldevex/ko/server/city.json").readText(Charsets.UTF_8)
        ).asJsonObject
    }
}
