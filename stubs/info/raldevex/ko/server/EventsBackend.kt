/*
 * Requests go through the synchronized handle. It first uses the trimmed path to decide whether
 * the request belongs to this part, and only then calls user(), so paths of other parts never need
 * a signed-in user. Fixed paths are matched before the ones that carry a numeric event id. A list
 * answer is built in two steps: a selection of Stored records (upcoming, filter, search or the
 * viewed list) is cut by page, and json renders each item with the caller's like and reminder
 * flags, the current view count and UTC ISO dates, dropping the fields that only the filters read.
 * Start and end dates are fixed once at construction from the seed's day offsets, so which events
 * count as upcoming or archived shifts as real time passes.
 */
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
 * Stand-in backend, events part (afisha): the paths of EventsApiService. Lists page (v4/events
 * with the filters EventsRepository sends: tags, inner_events, is_regional, is_favorite, sort_by,
 * is_archive, categories, payment_types, start_date/end_date; search; favourite-tag events; resort
 * events; viewed); detail reads count views and are remembered as viewed; follow toggles the like
 * ("favorite") or the reminder ("interest"); favourite tags are read and replaced; share info and the
 * events screen's stories. State lives in memory, seeded from events.json; an event's dates are given
 * in days from now. Bodies use the field names of the app's events DTOs (Event, Events, EventTag,
 * Follows, FavoriteStatus, ShareInfo).
 *
 * handle() answers a request of this part, or null when the path is not one of them; user gives the
 * signed-in user's id (it throws 401 when there is none).
 */
class EventsBackend(seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: String)

    class Stored(val json: JsonObject, val start: Date, val end: Date) {
        val id get() = json["id"].asInt
        var views = json["views_counter"]?.asInt ?: 0
        val likedBy = HashSet<Long>()
        val followedBy = HashSet<Long>()
        val tagIds: List<Int> get() = json.getAsJsonArray("tags")?.map { it.asJsonObject["id"].asInt } ?: emptyList()
        fun str(key: String): String? = json[key]?.takeIf { it.isJsonPrimitive }?.asString
        fun flag(key: String) = json[key]?.asBoolean ?: false
    }

    private val gson = Gson()
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val pageSize = seed["page_size"].asInt
    private val tags: List<JsonObject> = seed.getAsJsonArray("tags").map { it.asJsonObject }
    private val stories: JsonElement = seed["stories"]

    val events = LinkedHashMap<Int, Stored>()
    /** Favourite tag ids of each user. */
    val favouriteTags = HashMap<Long, MutableSet<Int>>()
    /** Events each user opened, the latest first. */
    val viewed = HashMap<Long, MutableList<Int>>()

    init {
        val now = System.currentTimeMillis()
        seed.getAsJsonArray("events").forEach { e ->
            val o = e.asJsonObject.deepCopy()
            val start = Date(now + (o.remove("starts_in_days").asDouble * DAY).toLong())
            val end = Date(start.time + ((o.remove("lasts_days")?.asDouble ?: 0.0) * DAY).toLong())
            events[o["id"].asInt] = Stored(o, start, end)
        }
    }

    @Synchronized
    fun handle(method: String, path: String, query: String?, body: () -> String, user: () -> Long, base: String): Answer? {
        val p = path.trim('/')
        val params = StandInBackend.params(query)
        val mine = p.startsWith("v4/events") || p == "v4/tags/favourites" || p == "v4/resortEvents" ||
            (p == "v4/stories" && params["screen"] == "events")
        if (!mine) return null
        val u = user()
        val page = params["page"]?.toIntOrNull() ?: 1
        val id = Regex("^v4/events/(\\d+)").find(p)?.groupValues?.get(1)?.toInt()
        return when {
            method == "GET" && p == "v4/events" -> ok(page(filter(params, u), page, u))
            method == "GET" && p == "v4/events/search" -> {
                val q = params["query"].orEmpty().trim().lowercase()
                if (q.isEmpty()) ok(page(upcoming().sortedByDescending { it.views }, page, u)) // the popular ones
                else ok(page(events.values.filter {
                    (it.str("title").orEmpty() + " " + it.str("desc").orEmpty()).lowercase().contains(q)
                }, page, u))
            }
            method == "GET" && p == "v4/events/viewed" ->
                ok(page(viewed[u].orEmpty().mapNotNull { events[it] }, 1, u, all = true))
            method == "GET" && p == "v4/events/favouritesTags" -> {
                val fav = favouriteTags[u].orEmpty()
                ok(page(upcoming().filter { e -> e.tagIds.any { it in fav } }, page, u))
            }
            method == "GET" && p == "v4/resortEvents" -> ok(page(upcoming().filter { it.flag("resort") }, page, u))
            method == "GET" && p == "v4/events/isFavorite" -> // whether the user has liked events (the header's heart)
                ok(JsonObject().apply { addProperty("status", events.values.any { u in it.likedBy }) })
            method == "GET" && p == "v4/events/tags" -> ok(tagList(u, onlyFavourite = false))
            method == "GET" && p == "v4/tags/favourites" -> ok(tagList(u, onlyFavourite = false))
            method == "PUT" && p == "v4/tags/favourites" -> {
                val ids = try {
                    JsonParser.parseString(body()).asJsonObject.getAsJsonArray("ids").map { it.asInt }
                } catch (e: Exception) {
                    return error(400, "Неверный запрос")
                }
                val known = tags.map { it["id"].asInt }.toSet()
                if (!known.containsAll(ids)) return error(422, "Неизвестный тег")
                favouriteTags[u] = ids.toMutableSet()
                Answer(200, "")
            }
            method == "GET" && p == "v4/stories" -> ok(stories)
            id == null -> null
            method == "GET" && p == "v4/events/$id" -> find(id) { e ->
                e.views++
                viewed.getOrPut(u) { mutableListOf() }.apply { remove(id); add(0, id) }
                ok(json(e, u))
            }
            method == "GET" && p == "v4/events/$id/feed" -> find(id) { e ->
                ok(JsonArray().apply {
                    upcoming().filter { it.id != id && it.tagIds.any { t -> t in e.tagIds } }.forEach { add(json(it, u)) }
                })
            }
            method == "POST" && p == "v4/events/$id/follow" -> find(id) { e ->
                val set = when (params["type"]) {
                    "favorite" -> e.likedBy
                    "interest" -> e.followedBy
                    else -> return@find error(422, "Неизвестный тип")
                }
                val on = !set.remove(u)
                if (on) set += u
                ok(JsonObject().apply { addProperty("itsMe", on) })
            }
            method == "GET" && p == "v4/events/$id/share" -> find(id) { e ->
                ok(JsonObject().apply {
                    addProperty("text", e.str("title"))
                    addProperty("link", "${seedLink}events/$id" + (params["source"]?.let { "?source=$it" } ?: ""))
                    // The preview, or a banner of the event; a seed's relative link is served under base/files/.
                    val image = e.json["preview"]?.asJsonObject?.get("original")?.asString ?: "img/share-events-$id.png"
                    addProperty("image", if (image.startsWith("http")) image else "$base/files/$image")
                })
            }
            else -> null
        }
    }

    private val seedLink = seed["share_host"].asString

    private fun upcoming() = events.values.filter { it.end.time >= System.currentTimeMillis() }

    // The list filters of v4/events, as EventsRepository sends them.
    private fun filter(q: Map<String, String>, u: Long): List<Stored> {
        var list: List<Stored> = if (q["is_archive"] == "true") events.values.filter { it.end.time < System.currentTimeMillis() } else upcoming()
        q["tags"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.let { names ->
            val ids = tags.filter { it["name"].asString in names || it["id"].asString in names }.map { it["id"].asInt }
            list = list.filter { e -> e.tagIds.any { it in ids } }
        }
        if (q["inner_events"] == "true") {
            val fav = favouriteTags[u].orEmpty()
            list = list.filter { e -> e.tagIds.any { it in fav } }
        }
        q["is_regional"]?.let { r -> list = list.filter { it.flag("is_regional") == (r == "true") } }
        if (q["is_favorite"] == "true") list = list.filter { u in it.likedBy }
        q["categories"]?.split(',')?.let { c -> list = list.filter { it.str("category_short") in c } }
        q["payment_types"]?.split(',')?.let { c ->
            list = list.filter { it.json["payment_type"]?.asJsonObject?.get("short_name")?.asString in c }
        }
        val from = q["start_date"]?.let { parseDay(it) }
        val to = q["end_date"]?.let { parseDay(it) }?.let { Date(it.time + DAY) }
        if (from != null) list = list.filter { it.end >= from }
        if (to != null) list = list.filter { it.start < to }
        list = if (q["sort_by"] == "views_and_inner") list.sortedByDescending { it.views } else list.sortedBy { it.start }
        return list
    }

    private fun parseDay(s: String): Date? = try { day.parse(s.take(10)) } catch (e: Exception) { null }

    private fun page(list: List<Stored>, page: Int, u: Long, all: Boolean = false): JsonObject {
        val size = if (all) maxOf(list.size, 1) else pageSize
        val items = list.drop((page - 1).coerceAtLeast(0) * size).take(size)
        return JsonObject().apply {
            add("data", JsonArray().apply { items.forEach { add(json(it, u)) } })
            addProperty("count", list.size)
            addProperty("isLast", page * size >= list.size)
            addProperty("currentPage", page)
        }
    }

    private fun tagList(u: Long, onlyFavourite: Boolean): JsonArray {
        val fav = favouriteTags[u].orEmpty()
        return JsonArray().apply {
            tags.filter { !onlyFavourite || it["id"].asInt in fav }.forEach {
                add(it.deepCopy().apply { addProperty("is_favourites", it["id"].asInt in fav) })
            }
        }
    }

    private fun json(e: Stored, u: Long): JsonObject = e.json.deepCopy().apply {
        remove("category_short"); remove("resort"); remove("is_regional")
        addProperty("views_counter", e.views)
        addProperty("date_start", iso.format(e.start))
        addProperty("date_end", iso.format(e.end))
        addProperty("is_favorite", u in e.likedBy)
        add("follows", JsonObject().apply { addProperty("itsMe", u in e.followedBy) })
    }

    private fun find(id: Int, block: (Stored) -> Answer): Answer = events[id]?.let(block) ?: error(404, "Событие не найдено")

    private fun ok(body: JsonElement) = Answer(200, gson.toJson(body))

    private fun error(code: Int, message: String) = Answer(code, gson.toJson(JsonObject().apply {
        addProperty("code", code.toString()); addProperty("message", message)
    }))

    companion object {
        private const val DAY = 24L * 3600 * 1000

        /** Seed data: the system property "stub.events.seed", else stubs/.../server/events.json. */
        fun load(): JsonObject {
            val path = System.getProperty("stub.events.seed") ?: "stubs/info/raldevex/ko/server/events.json"
            return JsonParser.parseString(File(path).readText()).asJsonObject
        }
    }
}
