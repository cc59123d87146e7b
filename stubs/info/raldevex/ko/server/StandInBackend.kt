/*
 * Stand-in for the app's backend (the production API host): an HTTP server on 127.0.0.1 for runs
 * and tests, pointed at by BackendSelector's "ko.backend" setting. State lives in memory, seeded
 * from stand-in-backend.json next to this file; replies are the app's own DTOs written by Gson.
 * The SMS gateway and the security-token push are stood in by smsOutbox and pushSender.
 */
package info.raldevex.ko.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.data.model.rest.AuthImages
import info.raldevex.ko.data.model.rest.RefreshTokenResponse
import info.raldevex.ko.data.model.rest.SmsAliveTime
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.repository.profile.rest.OnboardUpdateResponce
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

class StandInBackend(
    seedFile: File = File(System.getProperty("ko.backend.seed", DEFAULT_SEED))
) : AutoCloseable {

    /** A registered user as the server keeps it. */
    class Account(
        val id: Long,
        val phone: String,
        var firstName: String?,
        var lastName: String?,
        var patronymic: String?,
        var email: String?,
        var town: Town?,
        var pushToken: String? = null
    )

    /** A signed-in session: the access token expires, the refresh token renews it. */
    class Session(val phone: String, var accessToken: String, val refreshToken: String, var expiresAt: Long)

    private class Pending(val code: String, val expiresAt: Long, val profile: Profile?)

    class HttpError(val status: Int, val code: String, message: String) : RuntimeException(message)

    private val gson = Gson()
    private val seed: JsonObject = JsonParser.parseString(seedFile.readText(Charsets.UTF_8)).asJsonObject
    private val smsLifetime = seed["sms_lifetime"].asInt
    private val tokenLifetime = seed["token_lifetime"].asLong * 1000L

    /** The feed part (v5 feed, widgets, weather, bubbles; v4 widget feed, stories). */
    val feed = FeedBackend(seed)

    private val ids = AtomicLong(1)
    val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val pending = ConcurrentHashMap<String, Pending>()
    private val securityTokens = ConcurrentHashMap<String, String>()

    /** The SMS gateway: the last code sent to each phone. */
    val smsOutbox = ConcurrentHashMap<String, String>()

    /** The push gateway: gets {security_token, phone} for the device that asked for it. */
    @Volatile
    var pushSender: ((deviceToken: String, data: Map<String, String>) -> Unit)? = null

    /** Number of refreshes served, and of calls refused for an expired token. */
    val refreshCount = AtomicLong()
    val unauthorizedCount = AtomicLong()

    /** Media part: files uploaded to v4/media. */
    val media = MediaBackend()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The shell's endpoints: deep links, scripts, modal answers, named onboardings, geo-zones. */
    val shell = ShellBackend(modals = seed["modals"].asJsonArray.map { it.asJsonObject })

    /** The events part: EventsApiService's paths. */
    val events = EventsBackend()

    /** The HTTP geocoder the map screens ask (YandexSource's "ko.geocoder" setting). */
    val geocoder = GeocoderBackend()

    /** The proposals part: IProposalAPIService's paths. */
    val proposals = ProposalsBackend(questions = { u -> accounts.values.first { it.id == u.id }.let { orgs.ownQuestions(OrgsBackend.User(it.id, it.phone, it.firstName, it.lastName)) } },
        ratedApp = { news.appRates.containsKey(it) }).apply {
        comments = { id, u, into -> news.comments("proposals", id.toInt(), into, NewsBackend.User(u.id, u.firstName, u.lastName)) }
    }

    /** The JKH parts: addresses, meters, debts and payments of the signed-in user. */
    val jkh = JkhBackend()

    /** The city part: works, urban objects, emergency numbers. */
    val city = CityBackend()

    /** The organizations part: authorities, announcements, questions, direct lines. */
    val orgs = OrgsBackend()

    /** The profile part: profile edits, avatar, phone change, notifications, feedback. */
    val profiles = ProfileBackend()

    /** News, polls, comments, likes; petitions and the referral contest. */
    val news = NewsBackend()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        seed["users"]?.asJsonArray?.forEach {
            val p = gson.fromJson(it, Profile::class.java)
            val phone = requireNotNull(p.phone)
            accounts[phone] = Account(ids.getAndIncrement(), phone, p.firstName, p.lastName, p.patronymic, p.email, p.town)
        }
        server.createContext("/") { ex ->
            try {
                route(ex)
            } catch (e: HttpError) {
                send(ex, e.status, error(e.code, e.message))
            } catch (e: Exception) {
                send(ex, 500, error("500", e.toString()))
            } finally {
                ex.close()
            }
        }
    }

    fun start(): StandInBackend = apply { server.start() }

    override fun close() = server.stop(0)

    /** Signs [phone] in as the app's verify step does; the profile carries the session's tokens. */
    fun signIn(phone: String): Profile = profile(newSession(phone))

    /** Ends the access tokens' life now, as if their time had run out. */
    fun expireTokens() = sessions.values.forEach { it.expiresAt = 0 }

    /** Forgets every session, so a refresh finds none. */
    fun dropSessions() = sessions.clear()

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/")
        val method = ex.requestMethod
        val query = params(ex.requestURI.rawQuery)
        // Before the feed: v4/stories?screen=events is the events screen's.
        events.handle(method, path, ex.requestURI.rawQuery, { String(ex.requestBody.readBytes(), Charsets.UTF_8) },
            { accounts.getValue(session(ex).phone).id }, url)?.let { sendText(ex, it.code, it.body); return }
        geocoder.handle(method, path, query)?.let { sendText(ex, 200, it); return }
        if (method == "GET" && path.startsWith("/files/")) {
            val bytes = proposals.file("$url$path") ?: path.takeIf { it.startsWith("/files/img/") }?.let { picture }
                ?: jkh.receipt(path) ?: throw HttpError(404, "404", "Файл не найден")
            ex.responseHeaders.add("Content-Type", java.net.URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
            return
        }
        val body = ex.requestBody.readBytes().also { ex.setStreams(it.inputStream(), null) }
        val user = sessions.values.firstOrNull { it.accessToken == bearer(ex) && it.expiresAt >= System.currentTimeMillis() }
            ?.let { accounts[it.phone] }
        proposals.handle(method, path, ex.requestURI.rawQuery, ex.requestHeaders.getFirst("Content-Type"), body,
            user?.let { ProposalsBackend.User(it.id, it.firstName, it.lastName) }, url)
            ?.let { sendText(ex, it.code, it.body); return }
        feed.handle(method, path, ex.requestURI.rawQuery)?.let { send(ex, it.code, it.body); return }
        if (path.startsWith("v4/jkh/") && user == null) session(ex)
        jkh.handle(method, path, ex.requestURI.rawQuery, String(body, Charsets.UTF_8), url)?.let { sendText(ex, it.code, it.body); return }
        city.handle(method, path, ex.requestURI.rawQuery, String(body, Charsets.UTF_8), url,
            { jkh.addressNames() + listOfNotNull(user?.let { profiles.extras(it.id).address?.addressFormat() }) })?.let { sendText(ex, it.code, it.body); return }

        orgs.handle(method, path, ex.requestURI.rawQuery, { String(body, Charsets.UTF_8) },
            { accounts.getValue(session(ex).phone).let { OrgsBackend.User(it.id, it.phone, it.firstName, it.lastName) } },
            { type, id -> news.comments(type, id, user?.let { NewsBackend.User(it.id, it.firstName, it.lastName) }) })
            ?.let { sendText(ex, it.code, it.body); return }
        profiles.handle(method, path, ex.requestURI.rawQuery, ex.requestHeaders.getFirst("Content-Type"), body, ProfileBackend.Host(
            account = { accounts.getValue(session(ex).phone) }, profile = { profile(session(ex)) },
            phoneTaken = { accounts.containsKey(it) }, sms = { phone, code -> smsOutbox[phone] = code },
            changePhone = ::changePhone, logout = { sessions.remove(session(ex).refreshToken) },
            upload = { type, bytes -> media.handle("POST", "v4/media", type, bytes, url)!! }))
            ?.let { sendText(ex, it.code, it.body); return }

        news.handle(method, path, ex.requestURI.rawQuery, body, user?.let { NewsBackend.User(it.id, it.firstName, it.lastName) }, url)
            ?.let { send(ex, it.code, it.body); return }
        when {
            method == "GET" && path == "v3/stats" -> {
                val stats = gson.fromJson(seed["stats"], Statistics::class.java)
                ok(ex, Statistics(proposals.proposals.size, accounts.size, stats.isTrialMode,
                    stats.isForeignButtonsEnabled, stats.isEmailFieldEnabled))
            }
            method == "GET" && path == "v4/dictionary" -> ok(ex, seed["dictionary"])
            method == "GET" && path == "v3/cities" -> ok(ex, towns())
            method == "GET" && path.startsWith("v3/texts/") -> {
                val text = seed["texts"].asJsonObject[path.removePrefix("v3/texts/")]
                    ?: throw HttpError(404, "404", "Текст не найден")
                ok(ex, text)
            }
            method == "GET" && path == "v5/auth/screen-data" -> ok(ex, gson.fromJson(seed["auth_screen"], AuthImages::class.java))
            method == "GET" && path == "v3/auth/security_token" -> securityToken(ex, query)
            method == "POST" && path == "v3/auth/attempt" -> authAttempt(ex, body(ex))
            method == "POST" && path == "v3/auth/verify" -> verify(ex, body(ex))
            method == "POST" && path == "v3/register/start" -> registerStart(ex)
            method == "POST" && path == "v3/register/finish" -> registerFinish(ex, body(ex))
            method == "POST" && path == "v3/auth/refresh" -> refresh(ex)
            method == "POST" && path == "v3/auth/logout" -> {
                sessions.values.remove(session(ex))
                ok(ex, JsonObject())
            }
            method == "GET" && path == "v4/profile" -> ok(ex, profile(session(ex)))
            method == "POST" && path == "v3/device" -> {
                val account = accounts.getValue(session(ex).phone)
                account.pushToken = params(String(ex.requestBody.readBytes(), Charsets.UTF_8))["token"]
                send(ex, 200, null)
            }
            method == "GET" && path == "v4/app/check-update" -> {
                val update = seed["update"].asJsonObject
                // Version names compare number by number: "2.10.0" is newer than "2.3.1".
                val latest = update["version"].asString.split('.').map { it.toIntOrNull() ?: 0 }
                val current = query["version"].orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
                val older = latest.indices.firstOrNull { latest[it] != current.getOrElse(it) { 0 } }?.let { current.getOrElse(it) { 0 } < latest[it] } == true
                ok(ex, OnboardUpdateResponce(needUpdate = older,
                    onboard = if (older) gson.fromJson(update["onboard"], OnboardModel::class.java) else null))
            }
            method == "GET" && path == "v3/modals/list" -> ok(ex, JsonArray().apply {
                seed["modals"].asJsonArray.filter { !shell.answered(it.asJsonObject) }.forEach(::add)
            })
            method == "GET" && path == "v4/onboarding" -> ok(ex, seed["onboarding"])
            // The interests onboarding is for a user who has picked none yet.
            method == "GET" && path == "v4/onboards/favourite_events" && user != null && !events.favouriteTags[user.id].isNullOrEmpty() ->
                throw HttpError(404, "404", "Не найдено")
            method == "POST" && path == "v4/media" -> {
                session(ex)
                val answer = media.handle(method, path, ex.requestHeaders.getFirst("Content-Type"), ex.requestBody.readBytes(), url)!!
                send(ex, answer.code, JsonParser.parseString(answer.body))
            }
            else -> shell.handle(method, path, ex.requestURI.rawQuery, url) { String(ex.requestBody.readBytes(), Charsets.UTF_8) }
                ?.let { sendText(ex, it.code, it.body) }
                ?: throw HttpError(404, "404", "Не найдено: $method $path")
        }
    }

    private fun towns(): List<Town> = gson.fromJson(seed["cities"], Array<Town>::class.java).toList()

    // Sends {security_token, phone} by push to the device that asked; 406 when it can't be delivered.
    private fun securityToken(ex: HttpExchange, query: Map<String, String>) {
        val phone = query["phone"] ?: throw HttpError(400, "1", "Не указан номер телефона")
        val device = query["device_token"]
        val sender = pushSender
        if (device.isNullOrBlank() || sender == null) throw HttpError(406, "406", "Нет доставки push")
        val key = UUID.randomUUID().toString()
        securityTokens[phone] = key
        send(ex, 200, null)
        sender(device, mapOf("security_token" to key, "phone" to phone))
    }

    // A known phone gets an SMS code; an unknown one is sent to registration (code "10").
    private fun authAttempt(ex: HttpExchange, body: JsonObject) {
        val phone = body.string("phone") ?: throw HttpError(400, "1", "Не указан номер телефона")
        checkSecurityToken(phone, body.string("token"))
        if (!accounts.containsKey(phone)) throw HttpError(400, "10", "Пользователь не зарегистрирован")
        ok(ex, SmsAliveTime(sendCode(phone, null)))
    }

    private fun verify(ex: HttpExchange, body: JsonObject) {
        val phone = body.string("phone") ?: throw HttpError(400, "1", "Не указан номер телефона")
        takeCode(phone, body.string("code"))
        ok(ex, profile(newSession(phone)))
    }

    private fun registerStart(ex: HttpExchange) {
        val profile = gson.fromJson(String(ex.requestBody.readBytes(), Charsets.UTF_8), Profile::class.java)
        val phone = profile.phone ?: throw HttpError(400, "1", "Не указан номер телефона")
        checkSecurityToken(phone, ex.requestHeaders.getFirst("Security-Token"))
        if (profile.firstName.isNullOrBlank()) throw HttpError(400, "2", "Не указано имя")
        if (accounts.containsKey(phone)) throw HttpError(400, "4", "Этот номер уже занят другим пользователем")
        ok(ex, SmsAliveTime(sendCode(phone, profile)))
    }

    private fun registerFinish(ex: HttpExchange, body: JsonObject) {
        val phone = body.string("phone") ?: throw HttpError(400, "1", "Не указан номер телефона")
        val p = takeCode(phone, body.string("code")).profile ?: throw HttpError(400, "5", "Регистрация не начата")
        accounts[phone] = Account(ids.getAndIncrement(), phone, p.firstName, p.lastName, p.patronymic, p.email, p.town)
        ok(ex, profile(newSession(phone)))
    }

    // The expired access token in Authorization names the session; a session the server no longer
    // has answers 401/-3.
    private fun refresh(ex: HttpExchange) {
        val token = bearer(ex) ?: throw HttpError(400, "-2", "Нет токена")
        val session = sessions.values.firstOrNull { it.accessToken == token }
            ?: throw HttpError(401, "-3", "Сессия завершена")
        session.accessToken = UUID.randomUUID().toString()
        session.expiresAt = System.currentTimeMillis() + tokenLifetime
        refreshCount.incrementAndGet()
        ok(ex, RefreshTokenResponse(session.accessToken))
    }

    // The account and its sessions move to the new phone.
    private fun changePhone(old: String, new: String) {
        val a = accounts.remove(old) ?: return
        accounts[new] = Account(a.id, new, a.firstName, a.lastName, a.patronymic, a.email, a.town, a.pushToken)
        sessions.values.filter { it.phone == old }.forEach { sessions[it.refreshToken] = Session(new, it.accessToken, it.refreshToken, it.expiresAt) }
    }

    private fun checkSecurityToken(phone: String, token: String?) {
        if (token != null && securityTokens.remove(phone) != token) throw HttpError(400, "7", "Неверный токен безопасности")
    }

    private fun sendCode(phone: String, profile: Profile?): Int {
        val code = Random.nextInt(10000, 100000).toString()
        pending[phone] = Pending(code, System.currentTimeMillis() + smsLifetime * 1000L, profile)
        smsOutbox[phone] = code
        return smsLifetime
    }

    private fun takeCode(phone: String, code: String?): Pending {
        val p = pending[phone] ?: throw HttpError(400, "5", "Код не запрашивался")
        if (p.expiresAt < System.currentTimeMillis()) throw HttpError(400, "6", "Срок действия кода истёк")
        if (p.code != code) throw HttpError(400, "3", "Неверный код")
        pending.remove(phone)
        return p
    }

    private fun newSession(phone: String): Session {
        val s = Session(phone, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
            System.currentTimeMillis() + tokenLifetime)
        sessions[s.refreshToken] = s
        return s
    }

    // The session of the request's bearer token; 401 for none or an expired one.
    private fun session(ex: HttpExchange): Session {
        val token = bearer(ex)
        val s = sessions.values.firstOrNull { it.accessToken == token }
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            unauthorizedCount.incrementAndGet()
            throw HttpError(401, "401", "Требуется авторизация")
        }
        return s
    }

    private fun profile(s: Session): Profile {
        val a = accounts.getValue(s.phone)
        return Profile(id = a.id, firstName = a.firstName, lastName = a.lastName, patronymic = a.patronymic,
            phone = a.phone, email = a.email, accessToken = s.accessToken, refreshToken = s.refreshToken)
            .also { it.town = a.town }.let { profiles.decorate(it, a.id) }
    }

    private fun bearer(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun body(ex: HttpExchange): JsonObject =
        JsonParser.parseString(String(ex.requestBody.readBytes(), Charsets.UTF_8).ifBlank { "{}" }).asJsonObject

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun error(code: String, message: String?) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    }

    private fun ok(ex: HttpExchange, body: Any) = send(ex, 200, if (body is JsonElement) body else gson.toJsonTree(body))

    private fun sendText(ex: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun send(ex: HttpExchange, status: Int, body: JsonElement?) {
        val bytes = body?.let { gson.toJson(it).toByteArray(Charsets.UTF_8) }
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { ex.responseBody.write(it) }
    }

    companion object {
        const val DEFAULT_SEED = "stubs/info/raldevex/ko/server/stand-in-backend.json"

        /** The one query (or form body) parser the parts are handed: a repeated key keeps its last value. */
        fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

        /** A picture the stand-in serves (a seed's img/… or a share banner): a plain solid PNG, drawn once. */
        val picture: ByteArray by lazy {
            val image = java.awt.image.BufferedImage(600, 315, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().run { color = java.awt.Color(0x1E88E5); fillRect(0, 0, 600, 315); dispose() }
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** Runs the stand-in on its own; prints the URL to put in -Dko.backend. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StandInBackend().start()
            println("ko.backend=${backend.url}")
        }
    }
}
