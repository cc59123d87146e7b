package info.raldevex.ko.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * Stand-in backend, feed part: the v5 widget feed (structure, widgets by their endpoint url,
 * weather, bubbles with hide / mark_viewed) and the v4 feed (widget list, per-type widgets,
 * stories, authorities and grad-plan widgets). State lives in memory, seeded from the
 * stand-in backend's seed (stand-in-backend.json: feed, feed_widgets, weather, bubbles, v4_feed, v4_widgets,
 * stories, authorities_widget, gradplans_widget); StandInBackend routes the feed's requests here.
 *
 * handle() answers a request of the feed, or null when the path is not one of them.
 */
class FeedBackend(seed: JsonObject = load()) {

    data class Answer(val code: Int, val body: JsonElement)

    private val structure: JsonObject = seed.getAsJsonObject("feed")
    private val widgets: JsonObject = seed.getAsJsonObject("feed_widgets")
    private val weather: JsonElement = seed.get("weather")
    private val bubbles = LinkedHashMap<String, JsonObject>().apply {
        seed.getAsJsonArray("bubbles").forEach { val b = it.asJsonObject; put(b["variant"].asString, b) }
    }
    private val v4Feed: JsonArray = seed.getAsJsonArray("v4_feed")
    private val v4Widgets: JsonObject = seed.getAsJsonObject("v4_widgets")
    private val stories: JsonElement = seed.get("stories")
    private val authorities: JsonElement = seed.get("authorities_widget")
    private val gradPlans: JsonElement = seed.get("gradplans_widget")

    /** Bubbles the user hid (PUT v5/bubbles/{id}/hide). */
    val hiddenBubbles = linkedSetOf<String>()

    /** Times each bubble was reported viewed (PUT v5/bubbles/{id}/mark_viewed). */
    val bubbleViews = HashMap<String, Int>()

    /**
     * path is relative to the api root ("v5/feed"), query is the raw query string or null.
     */
    @Synchronized
    fun handle(method: String, path: String, query: String?): Answer? {
        val p = path.trim('/')
        val params = StandInBackend.params(query)
        return when {
            method == "GET" && p == "v5/feed" -> ok(structure)
            method == "GET" && p == "v5/weather" -> ok(weather)
            method == "GET" && p == "v5/widgets/bubbles" -> ok(bubblesWidget())
            method == "GET" && p.startsWith("v5/widgets/") ->
                widgets.get(p.removePrefix("v5/widgets/"))?.let { ok(it) } ?: notFound()
            method == "GET" && p.matches(Regex("v5/bubbles/[^/]+")) -> bubble(p.substringAfterLast('/'))
            method == "PUT" && p.matches(Regex("v5/bubbles/[^/]+/hide")) -> hide(p.split('/')[2])
            method == "PUT" && p.matches(Regex("v5/bubbles/[^/]+/mark_viewed")) -> markViewed(p.split('/')[2])
            method == "GET" && p == "v4/widgets/feed" -> ok(v4Feed(params))
            method == "GET" && p.startsWith("v4/widgets/feed/") ->
                v4Widgets.get(p.removePrefix("v4/widgets/feed/"))?.let { ok(it) } ?: notFound()
            method == "GET" && p == "v4/stories" -> ok(stories)
            method == "GET" && p == "v4/authorities/widget" -> ok(authorities)
            method == "GET" && p == "v4/gradplans/widget" -> ok(gradPlans)
            else -> null
        }
    }

    private fun isShown(b: JsonObject): Boolean {
        val variant = b["variant"].asString
        val limit = b["max_views"]?.asInt ?: Int.MAX_VALUE
        return variant !in hiddenBubbles && (bubbleViews[variant] ?: 0) < limit
    }

    /**
     * The bubbles widget lists the bubbles still shown. Those seeded "lazy" go out with only
     * their variant and endpoint url, so the app loads each of them on its own.
     */
    private fun bubblesWidget() = JsonObject().apply {
        addProperty("type", "bubbles")
        add("bubbles", JsonObject().apply {
            add("items", JsonArray().apply {
                bubbles.values.filter(::isShown).forEach { b ->
                    add(if (b["lazy"]?.asBoolean == true) JsonObject().apply {
                        add("variant", b["variant"])
                        addProperty("endpoint_url", "v5/bubbles/${b["variant"].asString}")
                    } else itemOf(b))
                }
            })
        })
    }

    private fun itemOf(b: JsonObject) = b.deepCopy().apply {
        remove("lazy"); remove("max_views")
    }

    private fun bubble(id: String): Answer =
        bubbles[id]?.takeIf(::isShown)?.let { ok(itemOf(it)) } ?: notFound()

    private fun hide(id: String): Answer {
        if (id !in bubbles) return notFound()
        hiddenBubbles += id
        return ok(status(true))
    }

    /**
     * Counts the view; the answer says whether the bubble stays (it has views left).
     */
    private fun markViewed(id: String): Answer {
        val b = bubbles[id] ?: return notFound()
        bubbleViews[id] = (bubbleViews[id] ?: 0) + 1
        return ok(status(isShown(b)))
    }

    /**
     * The widget list sorted by priority; news, polls and proposals widgets are left out when
     * the app asks for them with 0.
     */
    private fun v4Feed(params: Map<String, String>) = JsonArray().apply {
        v4Feed.map { it.asJsonObject }
            .filter { w ->
                val flag = when (w["short_name"]?.asString) {
                    "news" -> params["news"]
                    "polls" -> params["polls"]
                    "proposals" -> params["proposals"]
                    else -> null
                }
                flag != "0"
            }
            .sortedBy { it["priority"]?.asInt ?: 0 }
            .forEach { add(it) }
    }

    private fun status(value: Boolean) = JsonObject().apply { addProperty("status", value) }

    private fun ok(body: JsonElement) = Answer(200, body)

    private fun notFound() = Answer(404, JsonObject().apply { addProperty("message", "Не найдено") })

    companion object {
        /** Seed data: the stand-in backend's seed file ("ko.backend.seed"). */
        fun load(): JsonObject {
            val path = System.getProperty("ko.backend.seed", StandInBackend.DEFAULT_SEED)
            return JsonParser.parseString(File(path).readText()).asJsonObject
        }
    }
}
