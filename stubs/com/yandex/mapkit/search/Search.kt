// Stand-in for Yandex MapKit search (com.yandex.android:maps.mobile, not served): no network. A search answers from
// the small local address set of LocalAddresses: every word of the query (stop words such as "ул" aside) must start
// a word of the address; the kit searches near the geometry, so the addresses inside it come first. The answer comes
// on the main thread, as the kit's does; a query nothing matches gets an empty collection.
package com.yandex.mapkit.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.GeoObjectCollection
import com.yandex.mapkit.MetadataContainer
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

/**
 * Carries no settings and submit ignores it, whereas MapKit's SearchOptions sets values such as
 * the result types and the page size.
 */
class SearchOptions

class Response internal constructor(val collection: GeoObjectCollection)

class Session internal constructor() {
    var isCancelled = false
        private set

    fun cancel() { isCancelled = true }

    interface SearchListener {
        fun onSearchResponse(response: Response)
        fun onSearchError(error: com.yandex.runtime.Error)
    }
}

class Address(val formattedAddress: String, val components: List<Component>) {
    class Component(val name: String, val kinds: List<Kind>) {
        enum class Kind { UNKNOWN, COUNTRY, REGION, PROVINCE, AREA, LOCALITY, DISTRICT, STREET, HOUSE }
    }
}

class ToponymObjectMetadata(val address: Address, val balloonPoint: Point)

class SearchManager internal constructor() {
    private val main = Handler(Looper.getMainLooper())

    /**
     * Matching runs at once on the calling thread against LocalAddresses, with no network, and
     * only the delivery is posted to the main thread. Unlike MapKit, whose online search can fail,
     * this stub never calls onSearchError.
     */
    fun submit(text: String, geometry: Geometry, options: SearchOptions, listener: Session.SearchListener): Session {
        val session = Session()
        val found = LocalAddresses.find(text, geometry)
        main.post {
            if (!session.isCancelled) listener.onSearchResponse(Response(GeoObjectCollection(found.map { GeoObjectCollection.Item(it) })))
        }
        return session
    }
}

class SearchFactory private constructor() {
    /**
     * The type is ignored, so every manager answers from the same local set, whereas in MapKit the
     * type chooses online, offline or combined search.
     */
    fun createSearchManager(type: SearchManagerType) = SearchManager()

    companion object {
        private var instance: SearchFactory? = null

        @JvmStatic
        fun initialize(context: Context) { if (instance == null) instance = SearchFactory() }

        @JvmStatic
        fun getInstance(): SearchFactory = checkNotNull(instance) { "SearchFactory.initialize was not called" }
    }
}

/** The local address set the stand-in search answers from: streets and houses of each town the stand-in backend serves. */
internal object LocalAddresses {
    private const val COUNTRY = "Россия"
    private const val TOWN = "Кемерово"
    private val STOP = setOf("ул", "улица", "д", "дом", "г", "город", "пр", "пр-т", "пр-кт", "просп", "проспект", "б-р", "бульвар", "пер", "переулок")

    private class Entry(val street: String, val house: String, val lat: Double, val lng: Double, val town: String = TOWN)

    private val entries = listOf(
        Entry("проспект Советский", "1", 55.355420, 86.087870),
        Entry("проспект Советский", "54", 55.355170, 86.072120),
        Entry("проспект Советский", "56", 55.355050, 86.071300),
        Entry("улица Мира", "1", 55.361200, 86.092400),
        Entry("улица Мира", "3", 55.361050, 86.093300),
        Entry("улица Мира", "7", 55.360800, 86.094900),
        Entry("проспект Ленина", "55", 55.345560, 86.126990),
        Entry("проспект Ленина", "90", 55.338930, 86.149110),
        Entry("улица Весенняя", "5", 55.358350, 86.078240),
        Entry("улица Весенняя", "24", 55.352180, 86.075820),
        Entry("улица Красная", "11", 55.357310, 86.076470),
        Entry("Кузнецкий проспект", "33", 55.350140, 86.057400),
        Entry("бульвар Строителей", "28", 55.339730, 86.165620),
        Entry("улица Терешковой", "41", 55.330380, 86.170560),
        Entry("улица Кирова", "3", 53.761500, 87.117100, "Новокузнецк"),
        Entry("улица Кирова", "10", 53.760300, 87.121400, "Новокузнецк"),
        Entry("проспект Металлургов", "24", 53.756800, 87.108900, "Новокузнецк"),
        Entry("проспект Бардина", "30", 53.747700, 87.112600, "Новокузнецк"),
    )

    private fun words(s: String) = s.lowercase().split(Regex("[^\\p{L}\\p{N}-]+")).filter { it.isNotEmpty() }

    fun find(text: String, area: Geometry): List<GeoObject> {
        val query = words(text).filter { it !in STOP }
        if (query.isEmpty()) return emptyList()
        return entries.filter { e ->
            val own = words("$COUNTRY ${e.town} ${e.street} ${e.house}")
            query.all { q -> own.any { it.startsWith(q) } }
        }.sortedBy { !area.contains(Point(it.lat, it.lng)) }.map { e ->
            val point = Point(e.lat, e.lng)
            val address = Address(
                "$COUNTRY, ${e.town}, ${e.street}, ${e.house}",
                listOf(
                    Address.Component(COUNTRY, listOf(Address.Component.Kind.COUNTRY)),
                    Address.Component(e.town, listOf(Address.Component.Kind.LOCALITY)),
                    Address.Component(e.street, listOf(Address.Component.Kind.STREET)),
                    Address.Component(e.house, listOf(Address.Component.Kind.HOUSE)),
                )
            )
            GeoObject("${e.street}, ${e.house}", listOf(Geometry.fromPoint(point)), MetadataContainer(listOf(ToponymObjectMetadata(address, point))))
        }
    }
}
