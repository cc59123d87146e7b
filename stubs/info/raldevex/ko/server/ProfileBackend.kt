package info.raldevex.ko.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Profile
import java.io.File
import kotlin.random.Random

/**
 * Stand-in backend, profile part: IProfileAPIService's own paths (POST v4/profile, the avatar,
 * logout, phone change by SMS, e-mail confirmation, notification settings, streets and houses) and
 * IBugReportService (v3/feedbackuser), plus v3/feedback. What an account has beyond StandInBackend's
 * Account (address, avatar, e-mail confirmation, notification settings) lives here per account id;
 * feedback and support messages are kept as received. Seeded from profile.json.
 */
class ProfileBackend(seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: String)

    /** What the server keeps of an account beyond StandInBackend.Account. */
    class Extras(val notifications: JsonObject) {
        var address: Address? = null
        var avatar: String? = null
        var emailVerified = false
        var confirmationMails = 0
        var newPhone: Pair<String, String>? = null // phone, SMS code
    }

    /** The calls this part makes into StandInBackend. */
    class Host(
        val account: () -> StandInBackend.Account,
        val profile: () -> Profile,
        val phoneTaken: (String) -> Boolean,
        val sms: (phone: String, code: String) -> Unit,
        val changePhone: (old: String, new: String) -> Unit,
        val logout: () -> Unit,
        val upload: (contentType: String?, body: ByteArray) -> MediaBackend.Answer
    )

    private val gson = Gson()
    private val streets = seed.getAsJsonArray("streets").map { it.asJsonObject }
    private val notifications = seed.getAsJsonObject("notifications")
    val extras = HashMap<Long, Extras>()
    /** v3/feedback bodies and v3/feedbackuser messages, with the sender's account id. */
    val feedback = ArrayList<Pair<Long, Map<String, String>>>()
    val reports = ArrayList<Pair<Long, String>>()

    fun extras(id: Long) = extras.getOrPut(id) { Extras(notifications.deepCopy()) }

    /** Puts this part's fields on a profile StandInBackend built. */
    @Synchronized
    fun decorate(p: Profile, accountId: Long): Profile {
        val e = extras(accountId)
        val town = p.town
        p.address = e.address ?: p.address
        if (p.town == null) p.town = town
        p.photo = e.avatar
        p.photoPreview = e.avatar
        return gson.fromJson(gson.toJsonTree(p).asJsonObject.apply { addProperty("emailIsVerified", e.emailVerified) }, Profile::class.java)
    }

    @Synchronized
    fun handle(method: String, path: String, query: String?, contentType: String?, body: ByteArray, host: Host): Answer? {
        val p = path.trim('/')
        val q = StandInBackend.params(query)
        val text = { String(body, Charsets.UTF_8) }
        return when {
            method == "GET" && p == "v3/dictionary/streets" ->
                ok(JsonArray().apply { streets.filter { it["parentguid"].asString == q["cityId"] }.forEach { add(it.deepCopy().apply { remove("houses") }) } })
            method == "GET" && p == "v3/dictionary/houses" -> {
                val street = streets.firstOrNull { it["guid"].asString == q["streetId"] } ?: return ok(JsonArray())
                ok(JsonArray().apply {
                    street.getAsJsonArray("houses").forEach { n ->
                        add(JsonObject().apply {
                            addProperty("guid", "${street["guid"].asString}-${n.asString}")
                            addProperty("parentguid", street["guid"].asString); addProperty("housenum", n.asString)
                        })
                    }
                })
            }
            method == "POST" && p == "v4/profile" -> update(gson.fromJson(text(), Profile::class.java), host)
            method == "POST" && p == "v3/profile/avatar" -> {
                val a = host.account()
                val up = host.upload(contentType, body)
                if (up.code != 200) return Answer(up.code, up.body)
                val url = JsonParser.parseString(up.body).asJsonObject["url"].asString
                extras(a.id).avatar = url
                ok(JsonObject().apply { addProperty("original", url); addProperty("preview", url) })
            }
            method == "DELETE" && p == "v3/profile/avatar" -> {
                val e = extras(host.account().id)
                if (e.avatar == null) return error(404, "Аватар не загружен")
                e.avatar = null
                Answer(200, "")
            }
            method == "POST" && p == "v3/auth/logout" -> {
                host.account(); host.logout()
                ok(JsonObject().apply { addProperty("code", "0"); addProperty("message", "Сессия завершена") })
            }
            method == "POST" && p == "v3/profile/phone/start" -> {
                val a = host.account()
                val phone = q["phone"]?.filter { it.isDigit() }.orEmpty()
                if (phone.length != 11) return error(400, "Неверный номер телефона", "1")
                if (phone == a.phone || host.phoneTaken(phone)) return error(400, "Этот номер уже занят другим пользователем", "4")
                val code = Random.nextInt(10000, 100000).toString()
                extras(a.id).newPhone = phone to code
                host.sms(phone, code)
                ok(JsonObject().apply { addProperty("lifetime", 60) })
            }
            method == "POST" && p == "v3/profile/phone/finish" -> {
                val a = host.account()
                val (phone, code) = extras(a.id).newPhone ?: return error(400, "Код не запрашивался", "5")
                if (q["code"] != code) return error(400, "Неверный код", "3")
                extras(a.id).newPhone = null
                host.changePhone(a.phone, phone)
                ok(gson.toJsonTree(host.profile()))
            }
            method == "POST" && p == "v3/profile/email/send" -> {
                val a = host.account()
                if (a.email.isNullOrBlank()) return error(422, "Не указан e-mail")
                extras(a.id).confirmationMails++
                Answer(200, "")
            }
            method == "GET" && p == "v3/profile/notifications" -> ok(extras(host.account().id).notifications)
            method == "POST" && p == "v3/profile/notifications" -> {
                val n = extras(host.account().id).notifications
                val items = (n.getAsJsonArray("push") + n.getAsJsonArray("mail")).map { it.asJsonObject }
                JsonParser.parseString(text()).asJsonObject.getAsJsonArray("notifications")?.forEach { c ->
                    val item = items.firstOrNull { it["id"].asInt == c.asJsonObject["id"].asInt } ?: return error(422, "Неизвестная настройка")
                    item.addProperty("active", c.asJsonObject["active"]?.asBoolean ?: false)
                }
                Answer(200, "")
            }
            method == "POST" && p == "v3/feedback" -> {
                val a = host.account()
                @Suppress("UNCHECKED_CAST")
                val map = gson.fromJson(text(), Map::class.java) as Map<String, String>
                if (map["message"].isNullOrBlank() && map["variant"].isNullOrBlank()) return error(422, "Введите сообщение")
                feedback += a.id to map
                Answer(200, "")
            }
            method == "POST" && p == "v3/feedbackuser" -> {
                val a = host.account()
                val message = StandInBackend.params(text())["message"]?.trim().orEmpty()
                if (message.isEmpty()) return error(422, "Введите сообщение")
                reports += a.id to message
                Answer(200, "")
            }
            else -> null
        }
    }

    // Names must be given; a changed e-mail must look like one and needs confirming again.
    private fun update(p: Profile, host: Host): Answer {
        val a = host.account()
        if (p.firstName.isNullOrBlank()) return error(422, "Не указано имя", "2")
        val email = p.email?.trim()?.takeIf { it.isNotEmpty() }
        if (email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return error(422, "Неверный формат e-mail")
        val e = extras(a.id)
        if (email != a.email) e.emailVerified = false
        a.firstName = p.firstName; a.lastName = p.lastName; a.patronymic = p.patronymic; a.email = email
        p.address?.let { e.address = it; a.town = it.city ?: a.town }
        return ok(gson.toJsonTree(host.profile()))
    }

    private fun ok(body: com.google.gson.JsonElement) = Answer(200, gson.toJson(body))

    private fun error(status: Int, message: String, code: String = status.toString()) = Answer(status, gson.toJson(JsonObject().apply {
        addProperty("code", code); addProperty("message", message)
    }))

    companion object {
        /** Seed data: the system property "stub.profile.seed", else stubs/.../server/profile.json. */
        fun load(): JsonObject {
            val path = System.getProperty("stub.profile.seed") ?: "stubs/info/raldevex/ko/server/profile.json"
            return JsonParser.parseString(File(path).readText()).asJsonObject
        }
    }
}
