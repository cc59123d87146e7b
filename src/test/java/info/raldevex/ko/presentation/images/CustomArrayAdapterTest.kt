/*
 * Checks CustomArrayAdapter's word filter under Robolectric. The test sets the items, runs each
 * query through the adapter's asynchronous filter, and reads back whatever the adapter shows once
 * the filter reports that it is done.
 */
package info.raldevex.ko.presentation.images

import info.raldevex.ko.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomArrayAdapterTest {

    // The address search list (MapFragment) filters with the word filter; results come back on the main thread.
    private fun CustomArrayAdapter<String>.search(query: String): List<String> {
        // The filter publishes results later on the main thread. The completion callback sets
        // done, and waitFor polls it for up to five seconds before the shown items are read.
        var done = false
        filter.filter(query) { done = true }
        info.raldevex.ko.SignedInApp.waitFor(seconds = 5) { done }
        // Reads the shown items by position, and the !! makes any null item fail the test.
        return (0 until count).map { getItem(it)!! }
    }

    @Test
    fun addressSearchKeepsItemsMatchingAnyWordAndRestoresAllOnEmptyQuery() {
        val adapter = CustomArrayAdapter<String>(RuntimeEnvironment.getApplication(),
            R.layout.my_spinner_dropdown_item, R.id.textContainer, true)
        adapter.set(listOf("ул. Ленина, 1", "пр. Мира, 5", "ул. Весенняя, 7"))
        // Upper-case ЛЕНИНА and lower-case мира each match one item, so matching ignores case and
        // an item needs only one of the words. The third item matches neither word and drops out.
        assertEquals(listOf("ул. Ленина, 1", "пр. Мира, 5"), adapter.search("ЛЕНИНА мира"))
        // An empty query brings back all three items.
        assertEquals(3, adapter.search("").size)
        // No match keeps the list shown before.
        adapter.search("мира")
        // The мира search just before this narrows the shown list to one item, so that one item is
        // what a query with no match must leave in place.
        assertEquals(listOf("пр. Мира, 5"), adapter.search("садовая"))
    }
}
