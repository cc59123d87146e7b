// Stand-in for the production API host, JKH part: addresses, meters, debts, payments; see the class comment.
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
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in backend, JKH part: the paths of JkhApiService and IDownloadApiService. The user
 * connects addresses from the directory (town, street, house, flat); an address whose house no
 * provider serves is "not available"; others are confirmed with the flat's personal account, with
 * limited attempts. A confirmed address shows its meters (readings go forward only) and its unpaid
 * documents; a pay request opens a payment that stays unpaid until [pay] (a test's own call, the
 * bank's part) pays it, which clears the documents and enters the payment in the history. State
 * lives in memory, seeded from jkh.json; bodies follow the app's JKH DTOs.
 *
 * handle() answers a request of this part, or null when the path is not one of them.
 */
class JkhBackend(private val seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: String)

    class Address(val id: Int, val house: JsonObject, val flat: String?) {
        var confirmed = false
        var attempts = 3
        var hidden = false
    }

    class Payment(val code: String, val addressId: Int, val documents: List<String>, val money: Long) {
        var paidAt: Date? = null
        val id = ids.incrementAndGet()
    }

    private val gson = Gson()
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val period = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
    private val profile = seed.getAsJsonObject("profile").deepCopy()
    private val flats = seed.getAsJsonArray("flats").deepCopy().map { it.asJsonObject }
    private val bindings = seed.getAsJsonArray("bindings").deepCopy()
    val addresses = mutableListOf<Address>()
    val payments = mutableListOf<Payment>()
    private val paidDocuments = HashSet<String>()
    val mailed = mutableListOf<Pair<Int, String>>()
    var termsAccepted = false

    /** The bank's part: pays an open payment, clearing its documents. */
    @Synchronized
    fun pay(code: String) {
        val p = payments.first { it.code == code }
        p.paidAt = Date()
        paidDocuments += p.documents
    }

    @Synchronized
    fun handle(method: String, path: String, query: String?, body: String, base: String): Answer? {
        val p = path.trim('/')
        if (!p.startsWith("v4/jkh/")) return null
        val q = StandInBackend.params(query)
        val id = p.substringAfterLast('/').toIntOrNull()
        val json = { JsonParser.parseString(body.ifBlank { "{}" }) }
        return when {
            method == "GET" && p == "v4/jkh/profile" -> ok(profile.deepCopy().apply {
                add("address", JsonArray().apply { addresses.forEach { add(address(it)) } })
            })
            method == "POST" && p == "v4/jkh/accept" -> { termsAccepted = true; ok(null) }
            method == "PUT" && p == "v4/jkh/offer" -> {
                profile.addProperty("is_accept_offer", json().asJsonObject["is_accept_offer"].asInt); ok(null)
            }
            method == "GET" && p == "v4/jkh/address/towns" -> ok(seed["towns"])
            method == "GET" && p.startsWith("v4/jkh/address/streets/") -> ok(children("streets", "town", id))
            method == "GET" && p.startsWith("v4/jkh/address/houses/") -> ok(children("houses", "street", id))
            method == "POST" && p == "v4/jkh/address" -> connect(json().asJsonObject)
            method == "POST" && p.startsWith("v4/jkh/address/confirm/") -> confirm(own(id) ?: return notFound(), json().asJsonObject)
            method == "DELETE" && p.startsWith("v4/jkh/address/") ->
                if (addresses.removeIf { it.id == id }) ok(null) else notFound()
            method == "PUT" && p.endsWith("/switchHidden") -> {
                val a = own(p.split('/')[3].toIntOrNull()) ?: return notFound()
                a.hidden = !a.hidden; ok(null)
            }
            method == "GET" && p.startsWith("v4/jkh/meters/") -> ok(flat(own(id) ?: return notFound())?.get("meters") ?: JsonArray())
            method == "POST" && p.startsWith("v4/jkh/meters/value/") -> sendValues(own(id) ?: return notFound(), json().asJsonArray)
            method == "PUT" && p.startsWith("v4/jkh/meters/history/") -> {
                val meter = flats.flatMap { it["meters"].asJsonArray }.map { it.asJsonObject }
                    .firstOrNull { it["id_meter"].asInt == id } ?: return notFound()
                val name = json().asJsonObject["meterName"]?.asString
                if (name.isNullOrBlank()) return error(400, "1", "Не указано название")
                meter.addProperty("meter_name", name); ok(JsonObject())
            }
            method == "GET" && p == "v4/jkh/unpaymentaccounts/widget" -> debtLabel()
            method == "GET" && p.startsWith("v4/jkh/unpaymentaccounts/egibrid/") -> unpaid(own(id) ?: return notFound(), true)
            method == "GET" && p.startsWith("v4/jkh/unpaymentaccounts/detail/") -> detail(own(id) ?: return notFound(), q)
            method == "GET" && p.startsWith("v4/jkh/unpaymentaccounts/") -> unpaid(own(id) ?: return notFound(), false)
            method == "POST" && p.startsWith("v4/jkh/pay/mobile/") ->
                ok(JsonObject().apply { addProperty("status", 0); addProperty("message", "Платёж не подтверждён банком") })
            method == "POST" && p.startsWith("v4/jkh/pay/pdf/sendmail/") -> {
                val payment = payments.firstOrNull { it.id == id && it.paidAt != null } ?: return notFound()
                val mail = JsonParser.parseString(body).let { if (it.isJsonPrimitive) it.asString else "" }
                if ('@' !in mail) return error(400, "2", "Неверный адрес почты")
                mailed += payment.id to mail; ok(null)
            }
            method == "GET" && p.startsWith("v4/jkh/pay/pdf/paymentorder/") -> {
                val payment = payments.firstOrNull { it.id == id && it.paidAt != null } ?: return notFound()
                ok(JsonObject().apply { addProperty("url_pdf_order", "$base/files/receipt-${payment.id}.pdf") })
            }
            method == "GET" && (p.startsWith("v4/jkh/pay/status/") || p.startsWith("v4/jkh/pay/uralsib/status/")) -> {
                val payment = payments.firstOrNull { it.code == p.substringAfterLast('/') } ?: return notFound()
                ok(JsonObject().apply {
                    addProperty("status", if (payment.paidAt != null) 1 else 0)
                    addProperty("message", if (payment.paidAt != null) "Платёж проведён" else "Платёж не оплачен")
                })
            }
            method == "POST" && p.startsWith("v4/jkh/pay/") -> startPayment(own(id) ?: return notFound(), json().asJsonObject, base)
            method == "GET" && p.startsWith("v4/jkh/pay/") -> history(own(id) ?: return notFound(), q)
            method == "GET" && p == "v4/jkh/access_token" ->
                ok(JsonObject().apply { addProperty("access_token", UUID.randomUUID().toString()) })
            method == "GET" && p == "v4/jkh/autopay/bindings" -> ok(bindings)
            method == "PUT" && p.startsWith("v4/jkh/autopay/status/") -> {
                val chosen = bindings.map { it.asJsonObject }.firstOrNull { it["id_binding"].asInt == id }
                if (chosen != null) bindings.forEach { it.asJsonObject.addProperty("status", if (it === chosen) 1 else 0) }
                ok(JsonObject().apply { addProperty("is_result", if (chosen != null) 1 else 0) })
            }
            method == "DELETE" && p.startsWith("v4/jkh/autopay/binding/") -> {
                val b = bindings.firstOrNull { it.asJsonObject["id_binding"].asInt == id } ?: return notFound()
                bindings.remove(b); ok(null)
            }
            else -> null
        }
    }

    /** The receipt url_pdf_order links to (files/receipt-{id}.pdf): a one-page PDF of a paid payment, else null. */
    @Synchronized
    fun receipt(path: String): ByteArray? {
        val id = Regex("/files/receipt-(\\d+)\\.pdf").matchEntire(path)?.groupValues?.get(1)?.toInt()
        val payment = payments.firstOrNull { it.id == id && it.paidAt != null } ?: return null
        val text = "BT /F1 14 Tf 50 780 Td (Chek ${payment.id}: ${"%.2f".format(Locale.US, payment.money / 100.0)} rub., oplachen ${iso.format(payment.paidAt!!)}) Tj ET"
        val objects = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length ${text.length}>>stream\n$text\nendstream")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.US_ASCII)
    }

    /** The user's addresses as "street, house", as other parts name places. */
    @Synchronized
    fun addressNames() = addresses.map { "${byId("streets", it.house["street"].asInt)!!["name"].asString}, ${it.house["name"].asString}" }

    private fun own(id: Int?) = addresses.firstOrNull { it.id == id }

    private fun byId(list: String, id: Int?) = seed.getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    private fun children(list: String, parent: String, id: Int?) = JsonArray().apply {
        seed.getAsJsonArray(list).map { it.asJsonObject }.filter { it[parent].asInt == id }
            .forEach { add(JsonObject().apply { add("id", it["id"]); add("name", it["name"]) }) }
    }

    private fun flat(a: Address) = flats.firstOrNull { it["house"].asInt == a.house["id"].asInt && it["flat"].asString == a.flat }

    private fun debts(a: Address) = flat(a)?.getAsJsonArray("debts")?.map { it.asJsonObject }
        ?.filter { it["id_document"].asString !in paidDocuments }.orEmpty()

    private fun address(a: Address): JsonObject {
        val street = byId("streets", a.house["street"].asInt)!!
        val available = a.house["available"].asBoolean
        return JsonObject().apply {
            addProperty("id_address", a.id)
            addProperty("status", if (available) 1 else 3)
            add("is_send_meters", profile["is_send_meters"])
            add("id_automation_center", a.house["automation_center"])
            addProperty("is_confirm_address", if (a.confirmed) 1 else 0)
            addProperty("confirm_attempts", a.attempts)
            if (available && !a.confirmed) add("confirm_types", seed.getAsJsonArray("confirm_types").deepCopy().apply {
                forEach { it.asJsonObject.addProperty("confirm_attempts", a.attempts) }
            })
            add("town", byId("towns", street["town"].asInt)!!["name"])
            add("street", street["name"])
            add("house", a.house["name"])
            addProperty("flat", a.flat)
            addProperty("money", if (a.confirmed) debts(a).sumOf { it["money"].asLong } / 100.0 else 0.0)
            addProperty("is_hidden", a.hidden)
            add("is_egibrid", a.house["egibrid"])
        }
    }

    private fun connect(r: JsonObject): Answer {
        val house = byId("houses", r["id_house"]?.asInt)
        val street = house?.let { byId("streets", it["street"].asInt) }
        if (house == null || street!!["id"].asInt != r["id_street"]?.asInt || street["town"].asInt != r["id_town"]?.asInt)
            return error(400, "1", "Адрес не найден в справочнике")
        val flat = r["flat"]?.takeIf { !it.isJsonNull }?.asString
        if (addresses.any { it.house === house && it.flat == flat }) return error(400, "2", "Этот адрес уже добавлен")
        val a = Address(ids.incrementAndGet(), house, flat)
        addresses += a
        return ok(address(a))
    }

    private fun confirm(a: Address, r: JsonObject): Answer {
        if (a.confirmed) return ok(address(a))
        if (a.attempts <= 0) return error(400, "18", "Попытки подтверждения адреса закончились")
        if (flat(a)?.get("account")?.asString == r["value"]?.asString?.trim()) {
            a.confirmed = true
            return ok(address(a))
        }
        a.attempts--
        return if (a.attempts == 0) error(400, "18", "Попытки подтверждения адреса закончились")
        else error(400, "17", "Лицевой счёт не совпадает с адресом. Осталось попыток: ${a.attempts}")
    }

    private fun sendValues(a: Address, values: JsonArray): Answer {
        val meters = flat(a)?.getAsJsonArray("meters")?.map { it.asJsonObject }.orEmpty()
        val changes = values.map { v ->
            val o = v.asJsonObject
            val meter = meters.firstOrNull { it["id_meter"].asInt == o["id_meter"].asInt }
                ?: return error(400, "1", "Счётчик не найден")
            val last = meter.getAsJsonArray("values").firstOrNull()?.asJsonObject?.get("value")?.asFloat ?: 0f
            val value = o["value"].asFloat
            if (value < last) return error(400, "2", "Показание меньше предыдущего")
            meter to value
        }
        changes.forEach { (meter, value) ->
            val old = meter.getAsJsonArray("values")
            meter.add("values", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("position", 1); addProperty("period", iso.format(Date())); addProperty("value", value)
                })
                addAll(old)
            })
        }
        return ok(JsonObject())
    }

    private fun producer(d: JsonObject) = d.deepCopy().apply {
        remove("period"); remove("services")
        addProperty("status", 0); addProperty("status_name", "Выставлен")
    }

    private fun unpaid(a: Address, eHybrid: Boolean): Answer {
        if (!a.confirmed) return error(403, "403", "Адрес не подтверждён")
        if (eHybrid && a.house["egibrid"].asInt == 0) return error(400, "3", "Адрес не обслуживается через ЕГИБРИД")
        val result = seed.getAsJsonObject("commission").deepCopy()
        if (eHybrid) result.add("PaymentMethods", JsonArray().apply {
            add(JsonObject().apply { addProperty("id_pay_type", 38); addProperty("proc_comission", 0) })
        })
        result.add("UnPaymentAccounts", JsonArray().apply {
            // A house on the hybrid system is billed only through it.
            debts(a).filter { eHybrid == (a.house["egibrid"].asInt != 0) }.groupBy { it["period"].asString }.forEach { (period, docs) ->
                add(JsonObject().apply {
                    addProperty("period", period)
                    add("producers", JsonArray().apply { docs.forEach { add(producer(it)) } })
                })
            }
        })
        return ok(result)
    }

    private fun detail(a: Address, q: Map<String, String>): Answer {
        val month = q["period"]?.let { runCatching { period.parse(it) }.getOrNull() } ?: return error(400, "1", "Не указан период")
        val docs = flat(a)?.getAsJsonArray("debts")?.map { it.asJsonObject }.orEmpty().filter {
            it["id_producer_account"].asString == q["id_producer_accounts"] && it["id_payment_group"].asString == q["id_payment_group"] &&
                period.format(iso.parse(it["period"].asString)) == period.format(month)
        }
        return ok(JsonArray().apply {
            docs.forEach { d ->
                add(JsonObject().apply {
                    add("id_producer_account", d["id_producer_account"]); add("id_producer", d["id_producer"])
                    add("producer_name", d["producer_name"]); add("services", d["services"])
                })
            }
        })
    }

    private fun debtLabel(): Answer {
        val owing = addresses.filter { it.confirmed }.map { it to debts(it).sumOf { d -> d["money"].asLong } }
        val first = owing.firstOrNull { it.second > 0 }
        return ok(JsonObject().apply {
            addProperty("title", if (first != null) "Задолженность по ЖКХ" else null)
            addProperty("sum", owing.sumOf { it.second })
            addProperty("id_address", first?.first?.id ?: 0)
        })
    }

    private fun startPayment(a: Address, dto: JsonObject, base: String): Answer {
        val open = debts(a).associateBy { it["id_document"].asString }
        val docs = dto.getAsJsonArray("periods")?.map { it.asJsonObject["id_document"].asString }.orEmpty()
        if (docs.isEmpty()) return error(400, "1", "Не выбраны счета для оплаты")
        if (docs.any { it !in open }) return error(400, "2", "Счёт уже оплачен или не найден")
        val due = docs.sumOf { open.getValue(it)["money"].asLong }
        val money = dto["money"].asLong
        if (money < due) return error(400, "3", "Сумма меньше начисленной")
        val payment = Payment(UUID.randomUUID().toString(), a.id, docs, money)
        payments += payment
        return ok(JsonObject().apply {
            addProperty("url_bank_payment", "$base/bank/pay?orderId=${payment.code}")
            addProperty("invoice_id", payment.code)
            addProperty("url_qr_code", "")
            addProperty("payment_status", 1)
        })
    }

    private fun history(a: Address, q: Map<String, String>): Answer {
        val from = q["start_dt"]?.let { runCatching { period.parse(it) }.getOrNull() } ?: return error(400, "1", "Не указан период")
        val to = q["end_dt"]?.let { runCatching { period.parse(it) }.getOrNull() } ?: return error(400, "1", "Не указан период")
        val all = flat(a)?.getAsJsonArray("debts")?.map { it.asJsonObject }.orEmpty().associateBy { it["id_document"].asString }
        return ok(JsonArray().apply {
            payments.filter { it.addressId == a.id && it.paidAt != null && it.paidAt!!.time in from.time..to.time + DAY }.forEach { p ->
                add(JsonObject().apply {
                    addProperty("id_pay", p.id); addProperty("dt_pay", iso.format(p.paidAt!!)); addProperty("type_pay", 1)
                    addProperty("money_pay", p.money / 100f)
                    addProperty("sum_commission", (p.money - p.documents.mapNotNull { all[it] }.sumOf { it["money"].asLong }) / 100f)
                    add("producers", JsonArray().apply {
                        p.documents.mapNotNull { all[it] }.forEach { d ->
                            add(JsonObject().apply {
                                add("id_producer", d["id_producer"]); add("producer_name", d["producer_name"])
                                addProperty("money", d["money"].asLong / 100f); addProperty("id_pay", p.id)
                            })
                        }
                    })
                })
            }
        })
    }

    private fun ok(body: JsonElement?) = Answer(200, if (body == null) "" else gson.toJson(body))

    private fun notFound() = error(404, "404", "Не найдено")

    private fun error(status: Int, code: String, message: String) = Answer(status, gson.toJson(JsonObject().apply {
        addProperty("code", code); addProperty("message", message)
    }))

    companion object {
        private val ids = AtomicInteger(1000)
        private const val DAY = 24 * 3600 * 1000L

        fun load(): JsonObject = JsonParser.parseString(
            File("stubs/info/raldevex/ko/server/jkh.json").readText(Charsets.UTF_8)
        ).asJsonObject
    }
}
