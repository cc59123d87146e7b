/*
 * Wires EventsRepository to a real EventsRestApi over an OkHttp client signed in on a
 * StandInBackend, and replaces its two local stores with reflection proxies. Filters come from a
 * map the test fills, and the author is always an empty Author. Each repository call reports
 * through a SubRX callback; await turns that into a value and error pair by idling the main looper
 * until the callback has run. The client and the repository are lazy, so nothing touches the
 * backend until a test first calls the repository.
 */
package info.raldevex.ko.domain.repository.events

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.domain.repository.events.rest.EventsRestApi
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage
import info.raldevex.ko.server.StandInBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import soft.eac.appmvptemplate.common.net.RestClient
import soft.eac.appmvptemplate.common.rx.SubRX

/** EventsRepository with its REST layer against the stand-in backend (events.json). */
@RunWith(RobolectricTestRunner::class)
class EventsRepositoryTest {
    private val backend = StandInBackend().start()

    /**
     * Signs in on first use over raw HTTP: the attempt makes the backend put a code in its SMS
     * outbox, verify exchanges that code for a token, and an interceptor adds the token as a
     * Bearer header to every later call.
     */
    private val client: OkHttpClient by lazy {
        val plain = OkHttpClient()
        // Posts JSON and returns the body as text; body!! throws if the response has no body.
        fun post(path: String, json: String) = plain.newCall(Request.Builder().url("${backend.url}/api/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val phone = "79000000001"
        post("v3/auth/attempt", "{\"phone\":\"$phone\"}")
        // smsOutbox[phone] is only filled by the attempt just above, so these two posts must run
        // in this order.
        val access = JsonParser.parseString(post("v3/auth/verify",
            "{\"phone\":\"$phone\",\"code\":\"${backend.smsOutbox[phone]}\"}")).asJsonObject["token"].asString
        plain.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $access").build()) }.build()
    }

    // The stored event filters, by type (7 categories, 8 payment types).
    private val stored = HashMap<Int, List<ContentFilter>>()

    /**
     * Every call on the interface reaches answer with the method's name and arguments, and a call
     * without arguments gets an empty array instead of null. A null answer only suits methods that
     * return an object.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    private val repository by lazy {
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()
        // The filter store answers filters(type) from stored, and every other method returns null;
        // the feed store answers getAuthor with an empty Author, and returns null for everything
        // else.
        EventsRepository(EventsRestApi(RestClient(client, gson, "${backend.url}/api/")),
            fake<IContentFilterLocalStorage> { name, a -> if (name == "filters" && a[0] is Int) stored[a[0]].orEmpty() else null },
            fake<IFeedLocalStorage> { name, _ -> if (name == "getAuthor") Author() else null })
    }

    /**
     * The callback fills result; waitFor idles the main looper for up to 10 seconds and returns
     * false without failing, so result!! is what fails the test when no callback came.
     */
    private fun <T> await(call: (SubRX<T>) -> Unit): Pair<T?, Throwable?> {
        var result: Pair<T?, Throwable?>? = null
        call(SubRX { v, e -> result = v to e })
        info.raldevex.ko.SignedInApp.waitFor(seconds = 10) { result != null }
        return result!!
    }

    @After
    fun stop() = backend.close()

    @Test
    fun storedFiltersNarrowTheListButATagQueryIgnoresThem() {
        stored[7] = listOf(ContentFilter(1, 7, "Концерты", "concerts", true))
        stored[8] = listOf(ContentFilter(2, 8, "Платно", "paid", true))
        val filtered = await<Events> { repository.loadEvents(it) }.first!!
        // With the concerts filter and the paid filter both on, only event 104 is left.
        assertEquals(listOf(104), filtered.data.map { it.id })

        val byTag = await<Events> { repository.loadEvents(it, tags = listOf("Спорт")) }.first!!
        // The tag query returns 103 even though the same filters are still stored.
        assertEquals(listOf(103), byTag.data.map { it.id })
    }

    @Test
    fun likingAnEventPutsItInTheLikedListAndTheDetailIsRememberedAsViewed() {
        val event = await<Event> { repository.loadEvent(it, 102) }.first!!
        // itsMe is expected to be true after the like made with true.
        assertTrue(await<Follows> { repository.followStatus(it, event, true) }.first!!.itsMe)

        val liked = await<Events> { repository.loadEvents(it, isLiked = true) }.first!!
        assertEquals(listOf(102), liked.data.map { it.id })
        // Loading event 102 in detail at the start of this test is what puts it in the viewed
        // list.
        assertEquals(listOf(102), await<Events> { repository.loadViewedEvents(it) }.first!!.data.map { it.id })
    }

    @Test
    fun anUnknownEventEndsInAnError() {
        // Event 999 is not in the backend's data, so the callback gets an error and no event.
        val (event, error) = await<Event> { repository.loadEvent(it, 999) }
        assertEquals(null, event)
        assertTrue(error != null)
    }
}
