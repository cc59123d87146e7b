/*
 * Keeps each search query's accumulated result pages in memory and persists only the query texts.
 * The history is restored lazily from App.storage as a JSON array of strings, and addHistorySearch
 * rewrites that array whenever a new query appears. Incoming pages are merged into the matching
 * Search entry, and cleanHistoryText wipes both the stored array and the in-memory list.
 */
package info.raldevex.ko.presentation.events.word_search

import com.google.gson.JsonArray

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events

import kotlin.math.max

import org.json.JSONArray

object EventsSearchCache {

    private const val HISTORY_TEXT_SEARCH = "HISTORY_TEXT_SEARCH"
    const val HISTORY_LENGTH = 5

    /**
     * Reads storage once, on first access. A missing key parses as "[]" and gives an empty list.
     * Restored entries carry only their text, so they start with no events, page 0 and isLast
     * false.
     */
    val history: MutableList<Search> by lazy {
        (App.storage
            .getString(HISTORY_TEXT_SEARCH) ?: "[]")
            .let(::JSONArray)
            .let {
                val result = ArrayList<Search>()
                for (i in 0 until it.length()) {
                    result.add(Search(searchText = it.getString(i)))
                }
                result
            }
    }

    fun getSearch(search: String): Search? {
        // Matching is exact and case-sensitive, so "Jazz" and "jazz" are separate entries.
        return history.firstOrNull { it.searchText == search }
    }

    fun addHistorySearch(searchText: String, events: Events, page: Int) {
        var search = getSearch(searchText)
        if (search == null) {
            search = Search(searchText)
            history.add(search)

            // Only the newest HISTORY_LENGTH texts are written. With 7 entries, subList(2, 7)
            // keeps the last 5. The in-memory list is not trimmed, so it keeps every query added
            // since it was loaded.
            val usedHistory = history
                .map { it.searchText }
                .subList(max(0, history.size - HISTORY_LENGTH), history.size)

            save(usedHistory)
        }
        // A page number at or below the stored one, such as page 1 after page 3 on refresh,
        // restarts the list. A list that was complete but now has more pages also restarts. A page
        // above the stored one, such as 2 after 1, appends.
        if (page <= search.page || (search.isLast && !events.isLast)) {
            search.clear()
        }
        search.addEvents(events.data)
        search.isLast = events.isLast
        search.page = page
    }

    fun cleanHistoryText() {
        App.storage
            .remove(HISTORY_TEXT_SEARCH)
            .apply()
        history.clear()
    }

    private fun save(data: List<String>) {
        App.storage
            .put(
                HISTORY_TEXT_SEARCH,
                JsonArray()
                    .apply { data.forEach(::add) }
                    .toString()
            )
            .apply()
    }

    class Search(
        val searchText: String,
        val events: MutableList<Event> = mutableListOf(),
        var isLast: Boolean = false,
        var page: Int = 0,
    ) {
        fun addEvents(events: List<Event>) {
            this.events.addAll(events)
        }

        fun events(): Events {
            // Builds a view of the accumulated list, passing its size, the last-page flag and the
            // latest page.
            return Events(events, events.size, isLast, null, page)
        }

        fun clear() {
            events.clear()
        }
    }
}
