/*
 * Widget controller that turns its date range into a flat list of month headers and day cells for
 * ICalendarView. When started, generateCalendar sends that list and deeplinkType to the view, and
 * only then is setLoaded(true) called. A missing start or end date falls back to the current time.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.calendar.ICalendarView
import info.raldevex.ko.stats.StatMeta
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import java.util.Calendar
import java.util.Date
import java.util.Locale

@InjectViewState
class FeedCalendarController(
    val title: String? = null,
    @SerializedName("date_start")
    val dateStart: Date? = null,
    @SerializedName("date_end")
    val dateEnd: Date? = null,
    @SerializedName("deeplink_type")
    val deeplinkType: String? = null,
    @SerializedName("stat_meta")
    val statMeta: List<StatMeta>? = null
) : ABaseWidgetController<ICalendarView>() {

    /**
     * Month and weekday names are always produced in Russian, whatever the device locale is.
     */
    private val locale = Locale("ru")

    override fun onStart() {
        presenterScope.launch {
            generateCalendar()
            setLoaded(true)
        }
    }

    private fun generateCalendar() {
        val dates = mutableListOf<DateUI>()
        val calendar = Calendar.getInstance()
        val start = dateStart ?: Date()
        val end = dateEnd ?: Date()

        // Date is Comparable, so a reversed range is still walked from the earlier date.
        calendar.time = minOf(start, end)
        if (calendar[Calendar.DAY_OF_MONTH] > 1) {
            // Заносит месяца до начала показов
            dates.add(
                DateUI.Month(
                    name = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale)
                        .take(3), calendar.time
                )
            )
        }

        val maxTime = maxOf(start, end).time

        // The end is exclusive: for 15 to 17 March at the same time of day, days 15 and 16 are
        // added, and the loop stops when the calendar reaches the 17th.
        while (calendar.timeInMillis < maxTime) {
            // A day that falls on the 1st gets its month header here, and a range that starts
            // mid-month got its header before the loop, so each month is added once.
            if (calendar[Calendar.DAY_OF_MONTH] == 1) {
                dates += DateUI.Month(
                    name = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale)
                        .take(3), calendar.time
                )
            }

            dates.add(
                DateUI.Day(
                    number = calendar[Calendar.DAY_OF_MONTH],
                    name = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale),
                    date = calendar.time
                )
            )
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        viewState.setData(dates, deeplinkType)
    }

    sealed class DateUI {
        data class Day(val number: Int, val name: String, val date: Date) : DateUI()
        data class Month(val name: String, val date: Date) : DateUI()
        data object Space : DateUI()
    }
}
