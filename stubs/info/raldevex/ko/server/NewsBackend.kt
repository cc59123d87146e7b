/*
 * Serves the news, poll, comment, like, petition and referral endpoints from JSON objects held in
 * memory. handle() splits the path on '/' and picks a route from the method, the segment count and
 * the segment names; the third segment, when it is numeric, is the item's id. The seed's news,
 * polls and petitions are kept by id in insertion order. Reads also change state: a detail view
 * raises the seed item's own views_counter. Comments, likes, poll votes and petition voters change
 * only while the server runs. handle() and both public comments() methods are @Synchronized on the
 * instance, so requests to this part are served one at a time.
 */
package info.raldevex.ko.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in backend, news part and the special widgets' screens: news and polls (paged lists
 * by latestDate and categories, detail with its comments, share info, poll votes counted into the
 * answers' votes and percents), app rating, comments on any entity (add, reply, edit one's own,
 * replies), likes of any entity ("{type}/{id}"), petitions (detail with the first voters' page,
 * voters paged, vote) and the referral contest's web view. State lives in memory, seeded from
 * news.json; bodies use the field names of the app's DTOs (News, Poll, Comment, EntityLikesStatistic,
 * PetitionsWidgetModel, PetitionUsersResponse, ContestWebViewInfo).
 *
 * handle() answers a request of this part, or null when the path is not one of them.
 */
class NewsBackend(seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: JsonElement?)

    class User(val id: Long, val firstName: String?, val lastName: String?)

    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val sent = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = iso.timeZone }
    private val pageSize = seed["page_size"].asInt
    private val news = seed.getAsJsonArray("news").map { it.asJsonObject }.associateByTo(LinkedHashMap()) { it["id"].asInt }
    private val polls = seed.getAsJsonArray("polls").map { it.asJsonObject }.associateByTo(LinkedHashMap()) { it["id"].asInt }
    private val petitions = seed.getAsJsonArray("petitions").map { it.asJsonObject }.associateByTo(LinkedHashMap()) { it["id"].asInt }
    private val referral: JsonObject = seed.getAsJsonObject("referral_web_view")
    private val commentIds = AtomicInteger(1000)

    /** Comments by id; each holds commentableType/commentableId, parent_id and the author's id. */
    val comments = LinkedHashMap<Int, JsonObject>()
    /** Each user's like (1 dislike, 2 like) of "{type}/{id}". */
    val likes = HashMap<String, HashMap<Long, Int>>()
    /** Each user's chosen answers of a poll. */
    val votes = HashMap<Int, HashMap<Long, List<JsonObject>>>()
    /** Each user's rating of the app (v4/apprate); a user who has not rated it is asked after a poll vote. */
    val appRates = HashMap<Long, Int>()

    init {
        seed.getAsJsonArray("comments").forEach { c ->
            val o = c.asJsonObject.deepCopy()
            comments[o["id"].asInt] = o
        }
    }

    @Synchronized
    fun handle(method: String, path: String, query: String?, body: ByteArray, user: User?, base: String): Answer? {
        val p = path.trim('/').split('/')
        val q = StandInBackend.params(query)
        fun json() = JsonParser.parseString(String(body, Charsets.UTF_8).ifBlank { "{}" }).asJsonObject
        val id = p.getOrNull(2)?.toIntOrNull()
        return when {
            p.size < 2 || p[0] != "v4" -> null
            method == "GET" && p.size == 2 && p[1] == "news" -> ok(page(news.values, "datePub", q, base))
            method == "GET" && p.size == 2 && p[1] == "polls" -> ok(page(polls.values, "startDate", q, base))
            method == "GET" && p.size == 3 && p[1] == "news" -> find(news, id) { ok(linked(detail("news", it, user), base)) }
            method == "GET" && p.size == 3 && p[1] == "polls" -> find(polls, id) { ok(poll(it, user)) }
            method == "GET" && p.size == 4 && p[1] in listOf("news", "polls") && p[3] == "share" ->
                find(if (p[1] == "news") news else polls, id) { ok(share(p[1], it, base)) }
            method == "POST" && p.size == 4 && p[1] == "polls" && p[3] == "vote" -> find(polls, id) { vote(it, json(), user) }
            method == "POST" && p.size == 2 && p[1] == "apprate" -> json()["rating"]?.asInt?.takeIf { user != null && it in 1..5 }
                ?.let { appRates[user!!.id] = it; Answer(200, null) } ?: error(422, "Неверная оценка")
            method == "POST" && p.size == 4 && p[3] == "comments" -> addComment(p[1], id ?: 0, json(), user)
            method == "POST" && p.size == 3 && p[1] == "comments" -> editComment(id, json(), user)
            method == "GET" && p.size == 4 && p[1] == "comments" && p[3] == "sub" ->
                ok(JsonArray().apply { comments.values.filter { it["parent_id"].asInt == id }.forEach { add(comment(it, user)) } })
            method == "POST" && p.size == 4 && p[3] == "like" -> like("${p[1]}/${p[2]}", json(), user)
            method == "GET" && p.size == 3 && p[1] == "petitions" -> find(petitions, id) { ok(petition(it, user)) }
            method == "GET" && p.size == 4 && p[1] == "petitions" && p[3] == "users" ->
                find(petitions, id) { ok(voters(it, q["page"]?.toIntOrNull() ?: 1)) }
            method == "POST" && p.size == 4 && p[1] == "petitions" && p[3] == "vote" -> find(petitions, id) { signPetition(it, user) }
            method == "GET" && p.size == 3 && p[1] == "referral-web-view" -> ok(referral.deepCopy().apply {
                addProperty("link", "${referral["link"].asString}?scroll=${p[2]}")
            })
            else -> null
        }
    }

    /** Newest first, older than latestDate (ISO, or UTC "yyyy-MM-dd HH:mm:ss" as the app sends it) when given, in the checked categories when given. */
    private fun page(all: Collection<JsonObject>, dateKey: String, q: Map<String, String>, base: String): JsonObject {
        val before = q["latestDate"]?.takeIf { it.isNotEmpty() }?.let { runCatching { iso.parse(it) }.getOrNull() ?: sent.parse(it) }
        val categories = q["categories"]?.split(',')?.mapNotNull { it.toIntOrNull() }
        val list = all.filter { e -> before == null || iso.parse(e[dateKey].asString).before(before) }
            .filter { e -> categories == null || e.getAsJsonObject("category")?.get("id")?.asInt in categories }
            .sortedByDescending { iso.parse(it[dateKey].asString) }
        return JsonObject().apply {
            add("data", JsonArray().apply { list.take(pageSize).forEach { add(linked(it, base)) } })
            addProperty("count", list.size.coerceAtMost(pageSize))
            addProperty("isLast", list.size <= pageSize)
        }
    }

    private fun detail(type: String, e: JsonObject, user: User?) = e.deepCopy().apply {
        val id = e["id"].asInt
        e.addProperty("views_counter", (e["views_counter"]?.asInt ?: 0) + 1)
        addProperty("views_counter", e["views_counter"].asInt)
        comments(type, id, this, user)
        add("likes", likeStats("$type/$id", user))
    }

    /** Puts the count and the top-level comments of "{type}/{id}" into its detail [into]. */
    @Synchronized
    fun comments(type: String, id: Int, into: JsonObject, user: User?) = into.apply {
        val own = comments.values.filter { it["commentableType"].asString == type && it["commentableId"].asInt == id }
        addProperty("commentsCount", own.size)
        add("comments", comments(type, id, user))
    }

    private fun poll(e: JsonObject, user: User?) = detail("polls", e, user).apply {
        val mine = user?.let { votes[e["id"].asInt]?.get(it.id) }
        val all = votes[e["id"].asInt]?.values.orEmpty().flatten()
        val open = iso.parse(e["completionDate"].asString).after(Date())
        addProperty("votable", open && mine == null)
        add("answers", JsonArray().apply {
            e.getAsJsonArray("answers").forEach { a ->
                val aid = a.asJsonObject["answerId"].asInt
                val n = all.count { it["id"].asInt == aid }
                add(a.asJsonObject.deepCopy().apply {
                    addProperty("votes", n)
                    addProperty("percent", if (all.isEmpty()) 0f else n * 100f / all.size)
                    addProperty("isMyVote", mine?.any { it["id"].asInt == aid } == true)
                })
            }
        })
    }

    private fun vote(e: JsonObject, body: JsonObject, user: User?): Answer {
        user ?: return error(401, "Требуется авторизация")
        val chosen = body.getAsJsonArray("answers")?.map { it.asJsonObject }.orEmpty()
        val ids = e.getAsJsonArray("answers").map { it.asJsonObject["answerId"].asInt }
        return when {
            !iso.parse(e["completionDate"].asString).after(Date()) -> error(422, "Голосование в опросе завершено")
            votes[e["id"].asInt]?.containsKey(user.id) == true -> error(422, "Вы уже проголосовали")
            chosen.isEmpty() || chosen.size > (e["maxAnswerCount"]?.asInt ?: 1) || chosen.any { it["id"].asInt !in ids } ->
                error(422, "Неверный выбор ответов")
            else -> {
                votes.getOrPut(e["id"].asInt) { HashMap() }[user.id] = chosen
                ok(poll(e, user).apply { addProperty("needVote", user.id !in appRates) })
            }
        }
    }

    /** A seed's relative imageLink (img/…) as the link the stand-in serves it under. */
    private fun linked(e: JsonObject, base: String) = e["imageLink"]?.asString?.takeIf { !it.startsWith("http") }
        ?.let { e.deepCopy().apply { addProperty("imageLink", "$base/files/$it") } } ?: e

    /** The image is the item's own, or a banner of it. */
    private fun share(type: String, e: JsonObject, base: String) = JsonObject().apply {
        addProperty("text", e["title"].asString)
        addProperty("link", "https://links.example/$type/${e["id"].asInt}")
        addProperty("image", linked(e, base)["imageLink"]?.asString ?: "$base/files/img/share-$type-${e["id"].asInt}.png")
    }

    /** The top-level comments of any entity, as its detail shows them (organizations and announcements take theirs here). */
    @Synchronized
    fun comments(type: String, id: Int, user: User?) = JsonArray().apply {
        comments.values.filter { it["commentableType"].asString == type && it["commentableId"].asInt == id && it["parent_id"].asInt == 0 }
            .forEach { add(comment(it, user)) }
    }

    private fun comment(c: JsonObject, user: User?): JsonObject = c.deepCopy().apply {
        val id = c["id"].asInt
        addProperty("children_count", comments.values.count { it["parent_id"].asInt == id })
        val l = likes["comments/$id"].orEmpty()
        add("likes", JsonObject().apply {
            addProperty("up", l.values.count { it == 2 })
            addProperty("down", l.values.count { it == 1 })
        })
        addProperty("userLike", user?.let { l[it.id] } ?: 0)
        val mine = user != null && c["author"].asJsonObject["id"].asLong == user.id
        getAsJsonObject("author").addProperty("itsMe", mine)
        addProperty("editable", mine)
        if (c["parent_id"].asInt == 0) remove("parent_id") // a top-level comment has no parent
    }

    private fun addComment(type: String, target: Int, body: JsonObject, user: User?): Answer {
        user ?: return error(401, "Требуется авторизация")
        val message = body["message"]?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        if (message.isEmpty()) return error(422, "Введите текст комментария")
        val parent = body["parent_id"]?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        if (parent != 0 && parent !in comments) return error(404, "Комментарий не найден")
        val c = JsonObject().apply {
            addProperty("id", commentIds.incrementAndGet())
            addProperty("commentableType", type)
            addProperty("commentableId", target)
            addProperty("message", message)
            addProperty("dateAt", iso.format(Date()))
            addProperty("parent_id", parent)
            add("author", JsonObject().apply {
                addProperty("id", user.id)
                addProperty("firstName", user.firstName)
                addProperty("lastName", user.lastName)
            })
            body["images"]?.takeIf { it.isJsonArray }?.let { add("images", it) }
        }
        comments[c["id"].asInt] = c
        return ok(comment(c, user))
    }

    private fun editComment(id: Int?, body: JsonObject, user: User?): Answer {
        user ?: return error(401, "Требуется авторизация")
        val c = comments[id] ?: return error(404, "Комментарий не найден")
        if (c["author"].asJsonObject["id"].asLong != user.id) return error(403, "Можно изменить только свой комментарий")
        val message = body["message"]?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        if (message.isEmpty()) return error(422, "Введите текст комментария")
        c.addProperty("message", message)
        return ok(comment(c, user))
    }

    private fun likeStats(key: String, user: User?) = JsonObject().apply {
        val l = likes[key].orEmpty()
        addProperty("up", l.values.count { it == 2 })
        addProperty("down", l.values.count { it == 1 })
        addProperty("userLike", (user?.let { l[it.id] } ?: 0).toString())
    }

    /** The like given replaces the user's earlier one; "0" takes it back. */
    private fun like(key: String, body: JsonObject, user: User?): Answer {
        user ?: return error(401, "Требуется авторизация")
        val value = body["like"]?.asString?.toIntOrNull() ?: return error(422, "Не указана оценка")
        val l = likes.getOrPut(key) { HashMap() }
        if (value == 0) l.remove(user.id) else l[user.id] = value
        return ok(likeStats(key, user))
    }

    private fun voterList(e: JsonObject) = e.getAsJsonArray("voters")

    private fun voters(e: JsonObject, page: Int) = JsonObject().apply {
        val all = voterList(e).map { it.asJsonObject }
        val size = e["users_page_size"].asInt
        val chunk = all.drop((page - 1) * size).take(size)
        addProperty("isLast", page * size >= all.size)
        addProperty("currentPage", page)
        addProperty("count", chunk.size)
        addProperty("total", all.size)
        add("data", JsonArray().apply { chunk.forEach { add(it) } })
    }

    private fun petition(e: JsonObject, user: User?) = e.deepCopy().apply {
        remove("voters"); remove("users_page_size")
        val voted = user != null && voterList(e).any { it.asJsonObject["id"].asLong == user.id }
        addProperty("is_voted", voted)
        addProperty("button_enabled", !voted)
        add("users", voters(e, 1))
    }

    private fun signPetition(e: JsonObject, user: User?): Answer {
        user ?: return error(401, "Требуется авторизация")
        if (voterList(e).any { it.asJsonObject["id"].asLong == user.id }) return error(422, "Вы уже подписали петицию")
        // The latest voter comes first.
        e.add("voters", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", user.id)
                addProperty("firstName", user.firstName)
                addProperty("lastName", user.lastName)
            })
            addAll(voterList(e))
        })
        return ok(voters(e, 1))
    }

    private fun find(map: Map<Int, JsonObject>, id: Int?, answer: (JsonObject) -> Answer) =
        map[id]?.let(answer) ?: error(404, "Не найдено")

    private fun ok(body: JsonElement) = Answer(200, body)

    private fun error(code: Int, message: String) = Answer(code, JsonObject().apply {
        addProperty("code", code.toString())
        addProperty("message", message)
    })

    companion object {
        /** Seed data: the system property "stub.news.seed", else stubs/.../server/news.json. */
        fun load(): JsonObject {
            val path = System.getProperty("stub.news.seed") ?: "stubs/info/raldevex/ko/server/news.json"
            return JsonParser.parseString(File(path).readText()).asJsonObject
        }
    }
}
