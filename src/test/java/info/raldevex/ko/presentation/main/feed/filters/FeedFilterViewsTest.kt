/*
 * Builds a FilterViewWithTitle under a Material light theme with one filter stored as on and one
 * off, then checks its Chip children in three steps. First come the initial checked states with no
 * callback, then a click on the second chip reporting it as selected, and finally
 * dropOtherFilters(2) unchecking the first chip and reporting that change after the earlier one.
 */
package info.raldevex.ko.presentation.main.feed.filters

import android.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import info.raldevex.ko.data.model.database.ContentFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import soft.eac.appmvptemplate.common.childViews

/**
 * The feed filter screen's chips: a stored selection shows checked without being reported again,
 * a tap reports the filter and its new state, and dropping the others unchecks (and reports) them.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFilterViewsTest {

    @Test
    fun chipsShowStoredStateAndReportChanges() {
        // Chip views need a MaterialComponents theme, so the application context is wrapped in one
        // before the view is built.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val news = ContentFilter(1, 4, "Новости", state = true)
        val polls = ContentFilter(2, 4, "Опросы")
        // Each callback is recorded as the filter's name paired with its new state, so both
        // content and order can be asserted.
        val reported = mutableListOf<Pair<String, Boolean>>()

        val view = FilterViewWithTitle(context).apply {
            title = "Категории новостей и опросов"
            // setFilters gets the stored selection through each ContentFilter's state; the first
            // assertion below shows that applying it fires no callback.
            setFilters(listOf(news, polls)) { item, selected -> reported += item.name to selected }
        }
        val chips = view.childViews(Chip::class.java)
        assertEquals(listOf(true, false), chips.map { it.isChecked })
        assertEquals(emptyList<Pair<String, Boolean>>(), reported)

        chips[1].performClick()
        assertEquals(listOf("Опросы" to true), reported)

        // Keeps the filter with id 2, so the only other chip, id 1, is unchecked and reported as
        // false after the click's report.
        view.dropOtherFilters(2)
        assertEquals(listOf(false, true), chips.map { it.isChecked })
        assertEquals(listOf("Опросы" to true, "Новости" to false), reported)
    }
}
