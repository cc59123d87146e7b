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
 * Stand-in backend, organizations part: OrganizationsApiService (v4/authorities…, v4/questions…),
 * AnnouncementApiService (v4/{type}/{id}/announcements, v4/announcements/{id}), QuestionApiService
 * (v3/directline…, v3/questions/{id}) and the direct line header (v3/directlines/{id}). Organizations
 * page and filter by category ids, search text and the "useful" mark; likes are kept per user; a
 * question to an organization is stored for its author, who may rate it once it is answered. Direct
 * line questions page by offset (page index) up to latestDate, filter by search, town and viewed
 * marks; likes toggle; a sent question waits for moderation. State lives in memory, seeded from
 * orgs.json; bodies use the field names of the app's DTOs.
 */
class OrgsBackend(seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: String)

    /** The signed-in user as this part needs them. */
    class User(val id: Long, val phone: String, val firstName: String?, val lastName: String?)

    class Question(val json: JsonObject, val created: Date) {
        val id get() = json["id"].asInt
        val viewedBy = HashSet<Long>()
        val likedBy = HashSet<Long>()
    }

    private val gson = Gson()
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val latestFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val pageSize = seed["page_size"].asInt
    private val statuses = seed.getAsJsonObject("statuses")
    private val now = System.currentTimeMillis()

    private val authorities = seed.getAsJsonArray("authorities").map { it.asJsonObject }.associateBy { it["id"].asInt }
    private val announcements = seed.getAsJsonArray("announcements").map { it.asJsonObject.dated() }
    /** Each organization's likes: user id → 2 (like) or 1 (dislike). */
    val orgLikes = HashMap<Int, HashMap<Long, Int>>()
    /** Questions to organizations, by id. */
    val orgQuestions = LinkedHashMap<Int, JsonObject>()
    private val lines = seed.getAsJsonArray("directlines").map { it.asJsonObject }.associateBy { it["id"].asInt }
    /** Each direct line's questions, the newest first. */
    val lineQuestions = HashMap<Int, MutableList<Question>>()
    /** Questions sent to a direct line, waiting for moderation: line id → (user id, message, house guid). */
    val sentToLine = ArrayList<Triple<Int, Long, Pair<String, String>>>()

    init {
        seed.getAsJsonArray("questions").forEach { q -> q.asJsonObject.dated().let { orgQuestions[it["id"].asInt] = it } }
        lines.values.forEach { line ->
            lineQuestions[line["id"].asInt] = line.remove("questions").asJsonArray
                .map { q -> q.asJsonObject.let { Question(it, Date(now - (it.remove("days_ago").asDouble * DAY).toLong())) } }
                .sortedByDescending { it.created }.toMutableList()
        }
    }

    private fun JsonObject.dated() = deepCopy().apply {
        addProperty("createdAt", iso.format(Date(now - ((remove("days_ago")?.asDouble ?: 0.0) * DAY).toLong())))
    }

    @Synchronized
    fun handle(method: String, path: String, query: String?, body: () -> String, user: () -> User,
               comments: (type: String, id: Int) -> JsonArray): Answer? {
        val p = path.trim('/')
        val q = StandInBackend.params(query)
        val parts = p.split('/')
        val id = parts.getOrNull(2)?.toIntOrNull()
        return when {
            method == "GET" && p == "v4/authorities" -> ok(organizations(q, user()))
            p.startsWith("v4/authorities/") && id != null -> authority(method, parts.getOrNull(3), id, body, user(), comments)
            method == "GET" && parts.size == 4 && parts[0] == "v4" && parts[3] == "announcements" && id != null -> {
                val page = q["page"]?.toIntOrNull() ?: 1
                ok(page(announcements.filter { it["owner"].asString == "${parts[1]}/$id" }, page))
            }
            method == "GET" && parts.size == 3 && p.startsWith("v4/announcements/") && id != null ->
                announcements.firstOrNull { it["id"].asInt == id }?.let { ok(it.deepCopy().apply { add("comments", comments("announcements", id)) }) }
                    ?: error(404, "Объявление не найдено")
            method == "GET" && parts.size == 3 && p.startsWith("v4/questions/") && id != null -> ownQuestion(id, user()) { ok(it) }
            method == "POST" && p == "v4/questions/$id/rating" -> ownQuestion(id!!, user()) { question ->
                val rating = JsonParser.parseString(body()).asJsonObject["rating"]?.asInt ?: 0
                when {
                    question["status"].asJsonObject["id"].asInt != 3 -> error(422, "Оценить можно только полученный ответ")
                    rating !in 1..5 -> error(422, "Оценка должна быть от 1 до 5")
                    else -> ok(question.apply { addProperty("rating", rating) })
                }
            }
            method == "GET" && parts.size == 3 && p.startsWith("v3/directlines/") && id != null ->
                lines[id]?.let { ok(line(it)) } ?: error(404, "Прямая линия не найдена")
            method == "GET" && parts.size == 3 && p.startsWith("v3/questions/") && id != null -> {
                val u = user().id
                val found = lineQuestions.entries.firstNotNullOfOrNull { (line, list) -> list.firstOrNull { it.id == id }?.let { line to it } }
                    ?: return error(404, "Вопрос не найден")
                ok(question(found.second, u).apply {
                    add("questionResponses", found.second.json["responses"] ?: JsonArray())
                    add("directLine", line(lines.getValue(found.first)))
                })
            }
            method == "POST" && p == "v3/directline/mark-viewed" -> {
                val u = user().id
                val ids = JsonParser.parseString(body()).asJsonObject.getAsJsonArray("questions_id").map { it.asInt }
                lineQuestions.values.flatten().filter { it.id in ids }.forEach { it.viewedBy += u }
                Answer(200, "")
            }
            parts.size >= 3 && parts[0] == "v3" && parts[1] == "directline" && id != null -> directLine(method, parts, id, q, body, user())
            else -> null
        }
    }

    private fun organizations(q: Map<String, String>, u: User): JsonObject {
        val categories = q["categories"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
        val search = q["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val list = authorities.values.filter { o ->
            (categories == null || o["category"].asJsonObject["id"].asInt in categories) &&
                (search == null || o["title"].asString.lowercase().contains(search)) &&
                (q["useful"] != "true" || search != null || categories != null || o["useful"]?.asBoolean == true)
        }.map { organization(it, u, full = false) }
        return page(list, q["page"]?.toIntOrNull() ?: 1)
    }

    private fun organization(o: JsonObject, u: User, full: Boolean, comments: (String, Int) -> JsonArray = { _, _ -> JsonArray() }) = o.deepCopy().apply {
        remove("useful")
        val likes = orgLikes[o["id"].asInt].orEmpty()
        add("likes", JsonObject().apply {
            addProperty("up", likes.values.count { it == 2 })
            addProperty("down", likes.values.count { it == 1 })
            addProperty("userLike", likes[u.id] ?: 0)
        })
        if (full) {
            add("announcements", JsonArray().apply { announcements.filter { it["owner"].asString == "authorities/${o["id"]}" }.forEach { add(it) } })
            add("comments", comments("authorities", o["id"].asInt))
            val asked = orgQuestions.values.filter { it["authority"].asInt == o["id"].asInt }
            add("rating", JsonObject().apply {
                addProperty("value", asked.mapNotNull { it["rating"]?.asFloat }.average().takeIf { !it.isNaN() } ?: 0.0)
                addProperty("questions", asked.size)
                addProperty("answered", asked.count { it["status"].asInt == 3 })
            })
        }
    }

    private fun authority(method: String, action: String?, id: Int, body: () -> String, u: User, comments: (String, Int) -> JsonArray): Answer? {
        val o = authorities[id] ?: return error(404, "Организация не найдена")
        return when {
            method == "GET" && action == null -> ok(organization(o, u, full = true, comments))
            method == "GET" && action == "announcements" ->
                ok(page(announcements.filter { it["owner"].asString == "authorities/$id" }, 1, all = true))
            method == "POST" && action == "like" -> {
                val like = JsonParser.parseString(body()).asJsonObject["like"]?.asString?.toIntOrNull()
                if (like != 1 && like != 2) return error(422, "Неверное значение")
                val likes = orgLikes.getOrPut(id) { HashMap() }
                if (likes[u.id] == like) likes.remove(u.id) else likes[u.id] = like // the same mark again takes it back
                ok(organization(o, u, full = false)["likes"])
            }
            method == "POST" && action == "questions" -> {
                val b = JsonParser.parseString(body()).asJsonObject
                val content = b["content"]?.asString?.trim().orEmpty()
                if (content.isEmpty()) return error(422, "Введите текст вопроса")
                if (o["status"]?.asJsonObject?.get("short_name")?.asString != "online")
                    return error(422, "Организация сейчас не принимает вопросы")
                val qid = (orgQuestions.keys.maxOrNull() ?: 400) + 1
                orgQuestions[qid] = JsonObject().apply {
                    addProperty("id", qid); addProperty("authority", id); addProperty("phone", u.phone)
                    addProperty("content", content); addProperty("status", 1)
                    addProperty("createdAt", iso.format(Date()))
                    add("images", b["images"] ?: JsonArray())
                }
                ok(JsonObject().apply {
                    addProperty("title", "Вопрос отправлен")
                    addProperty("message", "Ответ организации придёт в уведомлении")
                })
            }
            else -> null
        }
    }

    /** The user's questions to organizations, as QuestionOrganization: the proposals part lists them among "my" messages. */
    @Synchronized
    fun ownQuestions(u: User): List<JsonObject> = orgQuestions.values.filter { it["phone"].asString == u.phone }
        .map { q -> JsonParser.parseString(ownQuestion(q["id"].asInt, u) { ok(it) }.body).asJsonObject }

    // The user's own question to an organization, as QuestionOrganization; 404 for another's.
    private fun ownQuestion(id: Int, u: User, block: (JsonObject) -> Answer): Answer {
        val stored = orgQuestions[id]?.takeIf { it["phone"].asString == u.phone } ?: return error(404, "Вопрос не найден")
        val status = stored["status"].asInt
        val out = JsonObject().apply {
            addProperty("id", id)
            addProperty("content", stored["content"].asString)
            add("status", JsonObject().apply {
                addProperty("id", status); addProperty("short_name", "s$status"); addProperty("title", statuses[status.toString()].asString)
            })
            add("author", JsonObject().apply { addProperty("id", u.id); addProperty("firstName", u.firstName); addProperty("lastName", u.lastName); addProperty("itsMe", true) })
            listOf("createdAt", "updatedAt", "lastStatusUpdatedAt").forEach { addProperty(it, stored["createdAt"].asString) }
            add("responses", JsonArray().apply {
                stored.getAsJsonArray("responses")?.forEach { r -> add(r.asJsonObject.deepCopy().apply { addProperty("createdAt", stored["createdAt"].asString) }) }
            })
            stored["rating"]?.let { add("rating", it) }
            add("organization", authorities[stored["authority"].asInt]?.let { JsonObject().apply { add("id", it["id"]); add("title", it["title"]) } })
            add("comments", JsonArray())
        }
        val answer = block(out)
        out["rating"]?.let { stored.add("rating", it) }
        return answer
    }

    private fun line(l: JsonObject) = l.deepCopy().apply {
        val list = lineQuestions[l["id"].asInt].orEmpty()
        addProperty("questionsCount", list.size)
        addProperty("answeredCount", list.count { it.json["responses"] != null })
    }

    private fun question(q: Question, u: Long) = q.json.deepCopy().apply {
        remove("responses"); remove("city_id")
        addProperty("questionResponses", q.json.getAsJsonArray("responses")?.size() ?: 0)
        addProperty("likes", q.likedBy.size)
        addProperty("isOwner", false)
        addProperty("isOwnLike", u in q.likedBy)
        addProperty("createdAt", iso.format(q.created))
        addProperty("is_viewed", u in q.viewedBy)
    }

    private fun directLine(method: String, parts: List<String>, id: Int, q: Map<String, String>, body: () -> String, u: User): Answer? {
        val list = lineQuestions[id] ?: return error(404, "Прямая линия не найдена")
        val qid = parts.getOrNull(4)?.toIntOrNull()
        val question = qid?.let { n -> list.firstOrNull { it.id == n } ?: return error(404, "Вопрос не найден") }
        return when {
            method == "GET" && parts.size == 3 -> {
                val latest = q["latestDate"]?.let { runCatching { latestFormat.parse(it) }.getOrNull() }
                val search = q["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
                val town = q["city_id"]?.toIntOrNull()
                val all = list.filter { latest == null || !it.created.after(latest) }
                val found = all.filter { x ->
                    (search == null || x.json["message"].asString.lowercase().contains(search)) &&
                        (town == null || x.json["city_id"]?.asInt == town) &&
                        when (q["view"]) { "viewed" -> u.id in x.viewedBy; "not-viewed" -> u.id !in x.viewedBy; else -> true }
                }
                val offset = (q["offset"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
                val items = found.drop(offset * pageSize).take(pageSize)
                ok(JsonObject().apply {
                    add("data", JsonArray().apply { items.forEach { add(question(it, u.id)) } })
                    addProperty("count", found.size)
                    addProperty("isLast", (offset + 1) * pageSize >= found.size)
                    addProperty("unreadCount", all.count { u.id !in it.viewedBy })
                })
            }
            method == "GET" && question != null && parts.getOrNull(5) == "responses" ->
                ok(JsonArray().apply {
                    question.json.getAsJsonArray("responses")?.forEach { r ->
                        add(r.asJsonObject.deepCopy().apply { addProperty("questionId", qid); addProperty("createdAt", iso.format(question.created)) })
                    }
                })
            method == "POST" && question != null && parts.getOrNull(5) == "like" -> {
                if (!question.likedBy.remove(u.id)) question.likedBy += u.id
                ok(question(question, u.id))
            }
            method == "POST" && parts.size == 4 && parts[3] == "question" -> {
                val b = JsonParser.parseString(body()).asJsonObject
                val message = b["message"]?.asString?.trim().orEmpty()
                val house = b["houseguid"]?.asString.orEmpty()
                if (lines[id]?.get("isActive")?.asBoolean != true) return error(422, "Приём вопросов завершён")
                if (message.isEmpty()) return error(422, "Введите текст вопроса")
                sentToLine += Triple(id, u.id, message to house)
                ok(JsonObject().apply { addProperty("message", "Ваш вопрос отправлен и появится после модерации") })
            }
            else -> null
        }
    }

    private fun page(list: List<JsonObject>, page: Int, all: Boolean = false): JsonObject {
        val size = if (all) maxOf(list.size, 1) else pageSize
        val items = list.drop((page - 1).coerceAtLeast(0) * size).take(size)
        return JsonObject().apply {
            add("data", JsonArray().apply { items.forEach { add(it) } })
            addProperty("count", size) // the page size: the lists ask for page itemCount / count
            addProperty("isLast", page * size >= list.size)
            addProperty("currentPage", page)
        }
    }

    private fun ok(body: JsonElement?) = Answer(200, gson.toJson(body))

    private fun error(code: Int, message: String) = Answer(code, gson.toJson(JsonObject().apply {
        addProperty("code", code.toString()); addProperty("message", message)
    }))

    companion object {
        private const val DAY = 24L * 3600 * 1000

        /** Seed data: the system property "stub.orgs.seed", else stubs/.../server/orgs.json. */
        fun load(): JsonObject {
            val path = System.getProperty("stub.orgs.seed") ?: "stubs/info/raldevex/ko/server/orgs.json"
            return JsonParser.parseString(File(path).readText()).asJsonObject
        }
    }
}
