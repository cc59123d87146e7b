/*
 * Builds the events filter header: a row of toggle tabs, a horizontally scrolling row of tag
 * chips, and a calendar icon that opens a Material date-range picker. The chosen range is kept in
 * startDateRange/endDateRange. setDateRange or a confirmed pick updates it, and it preselects the
 * picker the next time it opens. Tabs carry their own isSelected flag; setTabs reads it for the
 * initial selection and the click handlers change it. Scrolling the tags, opening the picker and
 * confirming a range each log a stat event through StatHelper.
 */
package info.raldevex.ko.presentation.events.filters

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.MaterialDatePicker

import info.raldevex.ko.R
import info.raldevex.ko.databinding.EventFiltersViewBinding
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.stats.StatHelper

import java.util.Date

import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.customviews.TagView

class EventFiltersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<EventFiltersViewBinding>(EventFiltersViewBinding::class.java, context, attrs, defStyleAttr) {
    /**
     * A tab pairs a title with a callback that runs with the tab as receiver. The callback runs
     * only after setTabs has updated the isSelected flags of all tabs.
     */
    class Tab(
        val title: String,
        val call: Tab.() -> Unit,
    ) {
        var isSelected = false
    }

    fun showTags(boolean: Boolean) {
        // Hides the tags by sliding the container right by its own width instead of changing
        // visibility, so the layout space stays reserved. Before the first layout the width is 0,
        // so hiding then shows no effect.
        binding.flowContainer.translationX = if (boolean) 0f else binding.flowContainer.width.toFloat()

    }

    fun tagAlpha(value: Float) {
        binding.flowContainer.alpha = value

    }

    /**
     * Receives the confirmed range, or null when the picker's negative button is pressed.
     */
    var onSelectedDateInterval: ((Pair<Date, Date>?) -> Unit)? = null
    var fragmentManager: FragmentManager? = null
    /**
     * The remembered range is set by setDateRange or by a confirmed pick, and is used to preselect
     * the picker.
     */
    private var startDateRange: Date? = null
    private var endDateRange: Date? = null
    private val binding = viewBinding

    init {
        binding.civCalendar.setOnClickListener {
            // The calendar opens only when both fragmentManager and onSelectedDateInterval have
            // been assigned; otherwise the click is ignored.
            val manager = fragmentManager ?: return@setOnClickListener
            val callback = onSelectedDateInterval ?: return@setOnClickListener
            onDataPickerClick(manager, callback)
        }
        // The tag scroll is logged only once per view
        var isScrollLogged = false
        binding.hScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!isScrollLogged) {
                isScrollLogged = true
                StatHelper.logStat("События. Скролл тегов в шапке раздела (М)")
            }
        }
    }

    fun onDataPickerClick(
        fragmentManager: FragmentManager, call: (Pair<Date, Date>?) -> Unit
    ) {
        val datePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.MaterialCalendarTheme)
        // The picker is seeded whenever either bound is known, so the selection pair may hold one
        // null half.
        if (startDateRange != null || endDateRange != null) {
            datePicker.setSelection(
                androidx.core.util.Pair(startDateRange?.time, endDateRange?.time)
            )
        }
        val picker = datePicker.build()
        picker.addOnPositiveButtonClickListener {
            StatHelper.logStat("События. Нажал \"ок\" в  календаре фильтров в шапке раздела (М)")
            // The picker returns epoch millis. They are stored before the callback runs, so
            // reopening the picker shows the same range.
            startDateRange = Date(it.first!!)
            endDateRange = Date(it.second!!)
            call(startDateRange!! to endDateRange!!)
        }
        picker.addOnNegativeButtonClickListener {
            call(null)
        }
        picker.show(fragmentManager, "EVENTS_FILTER_DATE")
        StatHelper.logStat("События. Выбрал фильтр \"календарь\" в шапке раздела (М)")
    }

    fun setTabs(tabs: List<Tab>) {
        binding.ctbgTabsDate.enableUnchecked = true
        // The initial index is the first tab flagged selected, or -1 for none; for example, flags
        // [false, true, true] give 1. enableUnchecked allows the group to have no checked button.
        binding.ctbgTabsDate.selectedIndex = (tabs.withIndex().firstOrNull { it.value.isSelected }?.index
            ?: -1)
        binding.ctbgTabsDate.setButtons(tabs.map { tab ->
            CustomToggleButtonGroup.Button(tab.title, {
                // All flags are cleared and then the clicked tab gets the inverse of its old
                // value. Clicking the selected tab leaves none selected, and clicking another tab
                // selects only that one.
                val isChecked = tab.isSelected
                tabs.forEach { it.isSelected = false }
                tab.isSelected = !isChecked
                tab.call(tab)
            })
        })
    }

    fun setDateRange(dateRangeStart: Date?, dateRangeEnd: Date?) {
        startDateRange = dateRangeStart
        endDateRange = dateRangeEnd
    }

    fun setTags(tags: List<TagView.Tag>, onCheckedChanged: ((tag: TagView.Tag) -> Unit)? = null) {
        // Converts the chip spacing from dp to pixels for the current display density.
        val size2dp = Tools.dp2px(2f, context).toInt()
        val size4dp = Tools.dp2px(4f, context).toInt()
        val size16dp = Tools.dp2px(16f, context).toInt()
        // Removing the old chips makes each call replace the tag row rather than append to it.
        binding.flowContainer.removeAllViews()
        binding.hScroll.visible(tags.isNotEmpty())
        val listener = View.OnClickListener { view ->
            view as TagView
            view.isChecked = !view.isChecked
            // Flips the chip's checked state first. The callback then runs only if one was given
            // and view.tag is non-null.
            onCheckedChanged?.let { it1 -> view.tag?.let { it1(it) } }
        }
        tags.forEach { tag ->
            binding.flowContainer.addView(FrameLayout(context).apply {
                addView(TagView(context).apply {
                    setUncheckedBgColors("#EBEEF4")
                    setCheckedBgColors(context.getString(R.color.accent))
                    setUncheckedBgCorners("16dp")
                    setCheckedBgCorners("16dp")
                    setUncheckedTextColor(Color.parseColor("#394D6B"))
                    setCheckedTextColor(Color.WHITE)
                    setTextSize(12f)
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bind(tag = tag)
                    setTextMargins(size16dp, size2dp, size16dp, size2dp)
                    setOnClickListener(listener)
                })
                setPadding(size2dp, size4dp, size2dp, size4dp)
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    /**
     * Same as passing a null callback: chips still toggle their checked state but report nothing.
     */
    fun setTags(tags: List<TagView.Tag>) {
        setTags(tags, null)
    }
}
