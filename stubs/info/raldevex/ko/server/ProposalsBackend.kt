/*
 * Routes each request by method and trimmed path through one when-chain and answers with Gson JSON
 * in an Answer; for a path outside its prefixes it gives null, so the caller can try other
 * handlers. State sits in the proposals map, seeded once in init and kept in insertion order by
 * id, and in the uploads map. One counter starting at 1000 hands out ids to both new proposals and
 * uploaded files. A request for a single proposal goes through find, which hides private ones and
 * hides anyone else's until publishedAt is set. Lists are built from Stored by entity, and single
 * proposals by detail or anonymous. handle and file lock the same instance, and the comments hook
 * does nothing until its owner replaces it.
 */
package info.raldevex.ko.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ProposalStatus
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.DraftRest
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount
import info.raldevex.ko.data.model.rest.proposals.ProposalAddress
import info.raldevex.ko.data.model.rest.proposals.ProposalAttachments
import info.raldevex.ko.data.model.rest.proposals.ProposalAuthor
import info.raldevex.ko.data.model.rest.proposals.ProposalCategory
import info.raldevex.ko.data.model.rest.proposals.ProposalEntity
import info.raldevex.ko.data.model.rest.proposals.ProposalType
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in backend, proposals part: the paths of IProposalAPIService. Lists page newest first
 * (latestDate: the date of the last item shown) and filter by category, type and status; posts
 * create public or anonymous proposals and "my village" problems, which wait for moderation; the
 * author edits and re-submits; detail reads count views; favourites toggle; official answers are
 * marked read and rated; likes count one vote per user; attachments upload into memory and are
 * served back under /files/ (so is the share banner of a proposal without photos). State
 * lives in memory, seeded from proposals.json. Bodies are the app's own DTOs (ProposalEntity for
 * lists, the fields of database.Proposal and AnonymousProposal for the rest) written by Gson.
 *
 * handle() answers a request of this part, or null when the path is not one of them.
 */
class ProposalsBackend(seed: JsonObject = load(), private val questions: (User) -> List<JsonObject> = { emptyList() },
                       private val ratedApp: (userId: Long) -> Boolean = { false }) {

    data class Answer(val code: Int, val body: String)

    /** The signed-in user of the request. */
    class User(val id: Long, val firstName: String?, val lastName: String?)

    class Response(val id: Long, val message: String, val createdAt: Date, val images: List<String>) {
        val viewedBy = HashSet<Long>()
    }

    class Stored(
        val id: Long,
        val authorId: Long,
        var typeId: Long,
        var categoryId: Long,
        var message: String,
        var images: List<String>,
        var lat: Double?, var lng: Double?, var geo: String?,
        var statusId: Int,
        val createdAt: Date,
        var statusUpdatedAt: Date,
        var publishedAt: Date?,
        val isPrivate: Boolean,
        var likes: Int = 0,
        var dislikes: Int = 0,
    ) {
        val responses = mutableListOf<Response>()
        val favoriteBy = HashSet<Long>()
        val ratings = HashMap<Long, String>()
        val votes = HashMap<Long, Int>()
        var views = 0
    }

    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()
    private val pageSize = seed["page_size"].asInt
    private val moderation = seed["moderation_status"].asInt
    private val types = seed.getAsJsonArray("types").map { gson.fromJson(it, ProposalType::class.java) }
    private val categories = seed.getAsJsonArray("categories").map { gson.fromJson(it, Category::class.java) }
    private val statuses = seed.getAsJsonArray("statuses").map { gson.fromJson(it, ProposalStatus::class.java) }
    private val villages = seed.getAsJsonArray("villages").associate { it.asJsonObject["id"].asLong to it.asJsonObject }
    private val authors = seed.getAsJsonArray("authors").associate { it.asJsonObject["id"].asLong to it.asJsonObject }
    private val ids = AtomicLong(1000)

    val proposals = LinkedHashMap<Long, Stored>()

    /** Puts a proposal's comments into its detail: the news part keeps them, as v4/proposals/{id}/comments is its path. */
    var comments: (Long, User, JsonObject) -> Unit = { _, _, _ -> }

    /** Uploaded attachments: url to bytes. */
    val uploads = LinkedHashMap<String, ByteArray>()

    init {
        seed.getAsJsonArray("proposals").forEach { e ->
            val p = e.asJsonObject
            val s = Stored(
                p["id"].asLong, p["author"].asLong, p["type"].asLong, p["category"].asLong, p["message"].asString,
                p.getAsJsonArray("images").map { it.asString }, p["lat"]?.asDouble, p["lng"]?.asDouble, p["geo"]?.asString,
                p["status"].asInt, date(p["created_at"].asString)!!, date(p["created_at"].asString)!!,
                p["published_at"]?.asString?.let { date(it) }, false, p["likes"].asInt, p["dislikes"].asInt
            )
            p.getAsJsonArray("responses").forEach { r ->
                val o = r.asJsonObject
                s.responses += Response(o["id"].asLong, o["message"].asString, date(o["created_at"].asString)!!,
                    o.getAsJsonArray("images").map { it.asString })
            }
            proposals[s.id] = s
        }
    }

    /**
     * path is relative to the api root ("v4/proposals/5"), query the raw query string or null,
     * body the request's bytes, user the signed-in user (null: none, which the paths refuse with 401).
     */
    @Synchronized
    fun handle(method: String, path: String, query: String?, contentType: String?, body: ByteArray, user: User?, baseUrl: String): Answer? {
        val p = path.trim('/')
        val mine = p == "v4/messages/my" || p == "v4/messages/other" || p == "v4/messages/favorites" ||
            (p.startsWith("v4/proposals") && !p.endsWith("/comments")) || p.startsWith("v3/proposals") || p.startsWith("v4/anonymous_proposals") ||
            p == "v3/attachments/upload" || p == "v3/sharing/fb" || p.startsWith("v4/village/")
        if (!mine) return null
        val u = user ?: return error(401, "Требуется авторизация")
        val params = StandInBackend.params(query)
        val id = Regex("\\d+").find(p.substringAfterLast('/').ifEmpty { "x" })?.value?.toLongOrNull()
            ?: Regex("^v\\d/proposals/(\\d+)/").find(p)?.groupValues?.get(1)?.toLongOrNull()
        val text = { String(body, Charsets.UTF_8).ifBlank { "{}" } }
        return when {
            method == "GET" && p == "v4/proposals/widget" ->
                ok(published().take(pageSize).map { detail(it, u) }.toJsonArray())
            method == "GET" && p == "v4/messages/my" -> ok(list(proposals.values.filter { it.authorId == u.id && !it.isPrivate }, params, u, questions(u)))
            method == "GET" && p == "v4/messages/other" -> ok(list(published().filter { it.authorId != u.id }, params, u))
            method == "GET" && p == "v4/messages/favorites" -> ok(list(published().filter { u.id in it.favoriteBy }, params, u))
            method == "GET" && p == "v4/proposals/unwatched-responses-count" ->
                ok(gson.toJsonTree(UnwatchedProposalsCount(unread(u).size)))
            method == "PUT" && p == "v4/proposals/mark-responses-as-view" -> {
                val read = gson.fromJson(text(), ResponsesIds::class.java).responsesIds.map { it.toLong() }.toSet()
                mineVisible(u).flatMap { it.responses }.filter { it.id in read }.forEach { it.viewedBy += u.id }
                Answer(200, "")
            }
            method == "GET" && p.matches(Regex("v4/proposals/\\d+")) -> find(id, u) { it.views++; ok(detail(it, u)) }
            method == "POST" && p.matches(Regex("v4/proposals/\\d+/favorite")) -> find(id, u) {
                if (!it.favoriteBy.remove(u.id)) it.favoriteBy += u.id
                ok(JsonObject().apply { addProperty("is_favorite", u.id in it.favoriteBy) })
            }
            method == "POST" && p.matches(Regex("v4/proposals/\\d+/like")) -> find(id, u) {
                // LikeStatus: "2" like, "1" dislike, "0" none; a new vote replaces the user's old one.
                val vote = JsonParser.parseString(text()).asJsonObject["like"]?.asString?.toIntOrNull() ?: 0
                when (it.votes.remove(u.id)) { 2 -> it.likes--; 1 -> it.dislikes-- }
                when (vote) { 2 -> it.likes++; 1 -> it.dislikes++ }
                if (vote != 0) it.votes[u.id] = vote
                ok(gson.toJsonTree(likes(it).apply { likeStatus = LikeStatus.values().firstOrNull { s -> s.value == vote } }))
            }
            method == "POST" && p.matches(Regex("v4/proposals/\\d+/rating")) -> find(id, u) {
                if (it.authorId != u.id || it.responses.isEmpty()) return@find error(422, "Ответ нельзя оценить")
                val rating = JsonParser.parseString(text()).asJsonObject["rating"]?.asString?.toIntOrNull()
                if (rating == null || rating !in 1..5) return@find error(422, "Оценка должна быть от 1 до 5")
                it.ratings[u.id] = rating.toString()
                ok(JsonObject())
            }
            method == "POST" && p.matches(Regex("v4/proposals/\\d+")) -> find(id, u) {
                if (it.authorId != u.id) return@find error(403, "Редактировать можно только своё сообщение")
                val d = gson.fromJson(text(), DraftRest::class.java)
                invalid(d)?.let { msg -> return@find error(422, msg) }
                fill(it, d); it.statusId = moderation; it.statusUpdatedAt = Date(); it.publishedAt = null
                ok(detail(it, u))
            }
            method == "POST" && p == "v3/proposals" -> {
                val d = gson.fromJson(text(), DraftRest::class.java)
                invalid(d)?.let { return error(422, it) }
                ok(detail(create(u, d.typeId, false).also { fill(it, d) }, u))
            }
            method == "POST" && p.matches(Regex("v4/village/\\d+")) -> {
                val village = villages[id] ?: return error(404, "Не найдено")
                val d = gson.fromJson(text(), DraftRest::class.java)
                if (d.categoryId == 0L) d.categoryId = village["category_id"].asLong
                if (d.typeId == 0L) d.typeId = village["type_id"].asLong
                if (d.message.isNullOrBlank()) d.message = village["title"].asString
                val s = create(u, d.typeId, false).also { fill(it, d) }
                val count = proposals.values.count { it.message == s.message && it.categoryId == s.categoryId }
                ok(gson.toJsonTree(MyVillageProblem(id!!.toInt(), village["title"].asString, null, s.id, count)))
            }
            method == "GET" && p == "v4/anonymous_proposals" -> {
                val mine = proposals.values.filter { it.isPrivate && it.authorId == u.id }.sortedByDescending { it.createdAt }
                ok(JsonObject().apply { addProperty("isLast", true); add("data", mine.map { anonymous(it) }.toJsonArray()) })
            }
            method == "GET" && p.matches(Regex("v4/anonymous_proposals/\\d+")) ->
                proposals[id]?.takeIf { it.isPrivate && it.authorId == u.id }?.let { ok(anonymous(it)) } ?: error(404, "Не найдено")
            method == "POST" && p == "v4/anonymous_proposals" -> {
                val o = JsonParser.parseString(text()).asJsonObject
                val message = o["content"]?.asString
                val category = o["category_id"]?.asLong
                if (message.isNullOrBlank()) return error(422, "Введите текст сообщения")
                if (category == null || categories.none { it.id == category }) return error(422, "Выберите категорию")
                val s = create(u, 1, true)
                s.message = message; s.categoryId = category
                s.images = o.getAsJsonArray("images")?.map { it.asJsonObject["original"].asString } ?: emptyList()
                s.lat = o["lat"]?.asDouble; s.lng = o["lng"]?.asDouble; s.geo = o["geo"]?.asString
                ok(anonymous(s))
            }
            method == "GET" && p == "v3/sharing/fb" ->
                ok(gson.toJsonTree(ShareInfo(socialType = "fb", text = "Наш город: сообщайте о проблемах", link = "$baseUrl/share")))
            method == "GET" && p.matches(Regex("v3/proposals/\\d+/share")) -> find(id, u) {
                ok(gson.toJsonTree(ShareInfo(text = it.message, link = "$baseUrl/proposal/${it.id}",
                    image = it.images.firstOrNull() ?: banner(it.id, baseUrl))))
            }
            method == "POST" && p == "v3/attachments/upload" -> upload(contentType, body, baseUrl)
            else -> error(404, "Не найдено: $method $p")
        }
    }

    private fun published() = proposals.values.filter { it.publishedAt != null && !it.isPrivate }.sortedByDescending { it.createdAt }

    private fun mineVisible(u: User) = proposals.values.filter { it.authorId == u.id }

    private fun unread(u: User) = mineVisible(u).flatMap { it.responses }.filter { u.id !in it.viewedBy }

    private inline fun find(id: Long?, u: User, block: (Stored) -> Answer): Answer =
        proposals[id]?.takeIf { !it.isPrivate && (it.publishedAt != null || it.authorId == u.id) }?.let(block)
            ?: error(404, "Сообщение не найдено")

    private fun invalid(d: DraftRest): String? = when {
        d.message.isNullOrBlank() -> "Введите текст сообщения"
        categories.none { it.id == (d.subcategoryId ?: d.categoryId) } -> "Выберите категорию"
        types.none { it.id == d.typeId } -> "Выберите тип сообщения"
        else -> null
    }

    private fun create(u: User, typeId: Long, isPrivate: Boolean): Stored {
        val now = Date()
        return Stored(ids.incrementAndGet(), u.id, typeId, 0, "", emptyList(), null, null, null, moderation, now, now, null, isPrivate)
            .also { proposals[it.id] = it }
    }

    private fun fill(s: Stored, d: DraftRest) {
        s.typeId = d.typeId
        s.categoryId = d.subcategoryId ?: d.categoryId
        s.message = d.message
        s.images = d.images ?: emptyList()
        s.lat = d.address?.lat; s.lng = d.address?.lng; s.geo = d.address?.geo
    }

    /**
     * A page of a list: newest first, older than latestDate, filtered by category, type and status. [questions] (the
     * user's questions to organizations, as QuestionOrganization) join it while no filter is set.
     */
    private fun list(items: List<Stored>, params: Map<String, String>, u: User, questions: List<JsonObject> = emptyList()): JsonObject {
        fun ids(key: String) = params[key]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.toSet().orEmpty()
        val cats = ids("category"); val typeIds = ids("type"); val statusIds = ids("status")
        val before = params["latestDate"]?.takeIf { it.isNotBlank() }?.let { date(it) }
        val all = items.filter { s ->
            (cats.isEmpty() || s.categoryId in cats || category(s.categoryId)?.parentId in cats) &&
                (typeIds.isEmpty() || s.typeId in typeIds) &&
                (statusIds.isEmpty() || s.statusId.toLong() in statusIds) &&
                (before == null || s.createdAt.before(before))
        }.map { s -> s.createdAt to JsonObject().apply { add("proposal", gson.toJsonTree(entity(s, u))) } } +
            questions.filter { cats.isEmpty() && typeIds.isEmpty() && statusIds.isEmpty() }
                .map { q -> date(q["createdAt"].asString)!! to JsonObject().apply { add("question", q) } }
                .filter { before == null || it.first.before(before) }
        val page = all.sortedByDescending { it.first }.take(pageSize)
        return JsonObject().apply {
            addProperty("isLast", all.size <= pageSize)
            addProperty("isNeedClearCache", before == null)
            add("data", page.map { it.second }.toJsonArray())
        }
    }

    private fun category(id: Long) = categories.firstOrNull { it.id == id }

    private fun status(s: Stored) = statuses.first { it.id == s.statusId }

    private fun author(s: Stored, u: User): ProposalAuthor = if (s.authorId == u.id)
        ProposalAuthor(u.id, listOfNotNull(u.lastName, u.firstName).joinToString(" "), u.firstName, u.lastName, null, true)
    else authors[s.authorId]!!.let {
        ProposalAuthor(s.authorId, null, it["first_name"].asString, it["last_name"].asString, null, false)
    }

    private fun likes(s: Stored) = EntityLikesStatistic(s.likes, s.dislikes)

    private fun entity(s: Stored, u: User): ProposalEntity {
        val t = types.first { it.id == s.typeId }
        return ProposalEntity(
            id = s.id, draftId = 0, type = t, status = status(s),
            category = ProposalCategory(s.categoryId, category(s.categoryId)?.name ?: ""), message = s.message,
            isCanShare = s.publishedAt != null, isNeedVote = !ratedApp(u.id), isNeedRating = s.authorId == u.id && s.responses.isNotEmpty() && u.id !in s.ratings,
            attachments = s.images.map { ProposalAttachments(it, it) }, author = author(s, u),
            address = ProposalAddress(s.lat, s.lng, s.geo), countComments = 0, countResponses = s.responses.size,
            statusUpdatedAt = s.statusUpdatedAt, createdAt = s.createdAt, publishedAt = s.publishedAt,
            likesStatistic = likes(s), favorite = u.id in s.favoriteBy, editable = s.authorId == u.id,
            haveUnreadResponses = s.authorId == u.id && s.responses.any { u.id !in it.viewedBy }
        )
    }

    private fun attachments(urls: List<String>) = urls.mapIndexed { i, url ->
        gson.toJsonTree(Attachment(id = i + 1L, original = url, preview = url, type = url.substringAfterLast('.', "")))
    }.toJsonArray()

    /** The fields of database.Proposal. */
    private fun detail(s: Stored, u: User) = JsonObject().apply {
        addProperty("id", s.id)
        add("type", JsonObject().apply { addProperty("id", s.typeId); addProperty("name", types.first { it.id == s.typeId }.title) })
        add("category", gson.toJsonTree(category(s.categoryId)))
        addProperty("message", s.message)
        add("status", gson.toJsonTree(status(s)))
        add("images", attachments(s.images))
        comments(s.id, u, this)
        addProperty("dateAt", iso.format(s.createdAt))
        addProperty("lastStatusUpdatedAt", iso.format(s.statusUpdatedAt))
        s.publishedAt?.let { addProperty("publishedAt", iso.format(it)) }
        add("author", gson.toJsonTree(author(s, u)).asJsonObject.apply {
            addProperty("lastName", this["last_name"]?.asString); addProperty("firstName", this["first_name"]?.asString)
        })
        add("proposalResponses", s.responses.map { r ->
            JsonObject().apply {
                addProperty("id", r.id); addProperty("message", r.message); addProperty("proposalId", s.id)
                addProperty("createdAt", iso.format(r.createdAt)); add("images", attachments(r.images))
                addProperty("is_viewed", u.id in r.viewedBy)
            }
        }.toJsonArray())
        s.lat?.let { add("geoposition", gson.toJsonTree(ProposalAddress(s.lat, s.lng, s.geo))) }
        addProperty("canShare", s.publishedAt != null)
        addProperty("editable", s.authorId == u.id)
        addProperty("needRating", s.authorId == u.id && s.responses.isNotEmpty() && u.id !in s.ratings)
        addProperty("needVote", !ratedApp(u.id)) // a user who has not rated the app is asked after a sent proposal
        addProperty("views_counter", s.views)
        add("likes", gson.toJsonTree(likes(s)))
        addProperty("is_favorite", u.id in s.favoriteBy)
        addProperty("has_not_viewed_responses", s.authorId == u.id && s.responses.any { u.id !in it.viewedBy })
    }

    /** The fields of AnonymousProposal. */
    private fun anonymous(s: Stored) = JsonObject().apply {
        val c = category(s.categoryId)
        addProperty("id", s.id)
        addProperty("content", s.message)
        add("status", gson.toJsonTree(status(s)))
        add("category", gson.toJsonTree(c?.takeIf { it.parentId == 0L } ?: category(c?.parentId ?: 0)))
        c?.takeIf { it.parentId != 0L }?.let { add("subcategory", gson.toJsonTree(it)) }
        add("attachments", attachments(s.images))
        addProperty("lat", s.lat ?: 0.0); addProperty("lng", s.lng ?: 0.0); addProperty("geo", s.geo)
        add("responses", JsonArray())
        addProperty("created_at", iso.format(s.createdAt))
    }

    /** Multipart upload: keeps the first file part and answers its Attachment. */
    private fun upload(contentType: String?, body: ByteArray, baseUrl: String): Answer {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return error(400, "Ожидается multipart/form-data")
        val raw = String(body, Charsets.ISO_8859_1)
        val part = raw.split("--$boundary").firstOrNull { "filename=" in it } ?: return error(400, "Файл не передан")
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1).orEmpty()
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        if (content.isEmpty()) return error(400, "Файл пуст")
        val id = ids.incrementAndGet()
        val url = "$baseUrl/files/$id-$name"
        uploads[url] = content
        return ok(gson.toJsonTree(Attachment(id = id, source = name, original = url, preview = url, filename = name, type = name.substringAfterLast('.', ""))))
    }

    /** The share banner of a proposal without photos: a plain solid picture, kept with the uploads. */
    private fun banner(id: Long, baseUrl: String): String = "$baseUrl/files/share-$id.png".also { url ->
        uploads.getOrPut(url) { StandInBackend.picture }
    }

    /** An uploaded file or banner by its url, for GET /files/... */
    @Synchronized
    fun file(url: String): ByteArray? = uploads[url]

    private fun date(s: String): Date? = runCatching { iso.parse(s) }.getOrNull()
        ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = iso.timeZone }.parse(s) }.getOrNull()

    private fun List<com.google.gson.JsonElement>.toJsonArray() = JsonArray().also { a -> forEach { a.add(it) } }

    private fun ok(body: com.google.gson.JsonElement) = Answer(200, gson.toJson(body))

    private fun error(code: Int, message: String) = Answer(code, gson.toJson(JsonObject().apply {
        addProperty("code", code.toString()); addProperty("message", message)
    }))

    companion object {
        fun load(): JsonObject = JsonParser.parseString(
            File("stubs/info/raldevex/ko/server/proposals.json").readText(Charsets.UTF_8)
        ).asJsonObject
    }
}
