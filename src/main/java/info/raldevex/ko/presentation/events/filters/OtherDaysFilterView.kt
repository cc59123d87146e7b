/*
 * Shows a button for choosing other days and a label with the selected interval. Button clicks are
 * forwarded to onOtherDaysBtnClicked, which does nothing until assigned. setRange takes epoch
 * millis. A null start hides the label; a range within one calendar day shows only the end date
 * with its year; any other range shows "start - end".
 */
package info.raldevex.ko.presentation.events.filters

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.databinding.EventFilterDatePickerViewBinding

import java.util.Calendar
import java.util.Date

import soft.eac.appmvptemplate.views.ABaseView

class OtherDaysFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : ABaseView<EventFilterDatePickerViewBinding>(EventFilterDatePickerViewBinding::class.java, context, attrs, defStyleAttr) {
    /**
     * The binding is fetched from the base view on every access instead of being cached.
     */
    private val binding
        get() = getViewBinding() as EventFilterDatePickerViewBinding

    init {
        binding.btnOtherDays.setOnClickListener {
            onOtherDaysBtnClicked?.invoke()
        }
    }

    var onOtherDaysBtnClicked: (() -> Unit)? = null

    fun setRange(startDate: Long?, endDate: Long?) {
        if (startDate == null) {
            binding.tvDateInterval.visibility = View.GONE
            return
        }
        binding.tvDateInterval.visibility = View.VISIBLE
        val startDateRange = Date(startDate!!)
        val endDateRange = Date(endDate!!)
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.time = startDateRange
        endCalendar.time = endDateRange
        val startDate = DateFormat.format("d MMM", startCalendar.time)
        val endDate = DateFormat.format("d MMM yyyy", endCalendar.time)
        // Two dates count as equal when they share year and day of year, whatever the time of day.
        // For example, day 3 to day 9 of one month gives "3 <month> - 9 <month> <year>", with
        // month names in the device locale.
        val equalsDate = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) &&
            startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)
        binding.tvDateInterval.text = if (equalsDate) endDate else "$startDate - $endDate"
    }

    fun showInput(show: Boolean) {
        // This toggles only the label's visibility and leaves its text as the last setRange call
        // set it.
        binding.tvDateInterval.visibility = if (show) VISIBLE else GONE
    }

}
