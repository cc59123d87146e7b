/*
 * Renders a feed calendar widget as a horizontal list of day cells, month labels and spacers. bind
 * takes the list from the widget and hands it to the base list view. getItemViewType picks a cell
 * type for each item, onCreateViewHolder builds the matching view, and onBindViewHolder fills it
 * in. Day cells color weekends and today differently. When the controller has a deeplink type,
 * tapping a day logs a stat and opens a backend link that carries that day's date.
 */
package info.raldevex.ko.presentation.design.feed.widgets.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.BackendSelector
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedCalendarController
import info.raldevex.ko.data.model.design.FeedCalendarController.DateUI
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.DayItemViewBinding
import info.raldevex.ko.databinding.MonthItemViewBinding
import info.raldevex.ko.databinding.ViewCalendarWidgetBinding
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import soft.eac.appmvptemplate.views.ABaseView

class CalendarView(context: Context) : ABaseWidgetListView<
    DateUI,
    ICalendarView,
    FeedCalendarController>(context, ViewCalendarWidgetBinding::class.java), ICalendarView {

    override fun bind(widget: FeedWidget){
        // The calendar items come from the widget and go to the base class's setupView.
        val dateUIList = widget.calendar()
        setupView(dateUIList)
    }

    override fun setData(dates: List<DateUI>, deeplinkType: String?){
        // Only the list is submitted. Because adapter is nullable, the call does nothing until an
        // adapter exists.
        adapter?.submitList(dates)
    }

    override fun provideRecycleView(): RecyclerView {
        // Adds a horizontal spacing of 8 between cells through the shared decoration helper.
        return super.provideRecycleView().addSpaceItemDecoration(8, SpaceItemDecoration.SpaceOrientation.HORIZONTAL)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE_DAY -> object: RecyclerView.ViewHolder(DayItemView(context)) {}
            TYPE_MONTH -> object: RecyclerView.ViewHolder(MonthItemView(context)) {}
            else -> object: RecyclerView.ViewHolder(FrameLayout(context).apply {
                    // Fallback spacer for items that are neither Day nor Month: 4.dpToPx() wide
                    // and zero high.
                    layoutParams = FrameLayout.LayoutParams(4.dpToPx(), 0)
            }){}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<DateUI>) {
        // Each cast matches the view that onCreateViewHolder built for the same type. controller()
        // and deeplinkProcessor() must be non-null here, or the !! throws.
        when(val d = data[position]){
            is DateUI.Day -> {
                (holder.itemView as DayItemView).bind(
                    d,
                    controller()!!,
                    deeplinkProcessor()!!
                )
            }
            is DateUI.Month -> {
                (holder.itemView as MonthItemView).bind(d)
            }
            else -> {}
        }
    }

    /**
     * Any other item gets 0, which onCreateViewHolder turns into the spacer.
     */
    override fun getItemViewType(item: DateUI) = when(item){
        is DateUI.Day -> TYPE_DAY
        is DateUI.Month -> TYPE_MONTH
        else -> 0
    }

    class DayItemView(context: Context): ABaseView<DayItemViewBinding>(
        DayItemViewBinding::class.java, context
    ){
        companion object {
            @SuppressLint("SimpleDateFormat")
            private val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        }
        /**
         * Shared scratch Calendar. isDayOff and isNow both overwrite its time, so neither may rely
         * on what the other left there.
         */
        private val calendar = Calendar.getInstance()
        // Today with the time of day dropped
        private val nowDay = format.parse(format.format(Date()))!!

        private val binding: DayItemViewBinding
            get() = viewBinding

        fun bind(item: DateUI.Day, controller: FeedCalendarController, processor: DeepLinking.Processor){
            binding.tvDayTitle.setText(item.name)
            binding.tvDayNumber.setText(item.number.toString())

            // Weekends get the today text color and the blue stroke, and other days get the
            // not-today pair. The today check below then overrides both.
            var color: Int
            if(item.date.isDayOff()){
                color = ContextCompat.getColor(context, R.color.calendar_today_text)
                binding.cvRoot.strokeColor = ContextCompat.getColor(context, R.color.calendar_blue_bg)
            }
            else{
                color = ContextCompat.getColor(context, R.color.calendar_not_today_text)
                binding.cvRoot.strokeColor = ContextCompat.getColor(context, R.color.calendar_not_today)
            }


            binding.cvRoot.background = item.date.let {
                // For example, a Saturday that is not today keeps the weekend text color and blue
                // stroke but gets the not-today background. Today always gets the today colors and
                // background, whatever its weekday.
                if(it.isNow()) {
                    color = ContextCompat.getColor(context, R.color.calendar_today_text)
                    binding.cvRoot.strokeColor = ContextCompat.getColor(context, R.color.calendar_blue_bg)
                    ContextCompat.getDrawable(context, R.drawable.bg_date_today)
                }else{
                    ContextCompat.getDrawable(context, R.drawable.bg_date_not_today)
                }
            }

            binding.tvDayTitle.setTextColor(color)
            binding.tvDayNumber.setTextColor(color)
            binding.flDivider.setBackgroundColor(color)

            // The click handler is set only when the controller has a deeplink type. The link has
            // the form host/type?date=, with the day written as dd-MM-yyyy. That text is only
            // digits and hyphens, so URL encoding leaves it unchanged.
            controller.deeplinkType?.also {deepLinkType ->
                setThrottlingClickWithAnim {
                    StatHelper.logStat(controller.statMeta, "calendar")
                    processor.deeplinkProcessing(
                        DeepLinking(context)
                            .setDeepLink("${BackendSelector.getBackendHost()}/$deepLinkType?date=${URLEncoder.encode(
                                format.format(item.date)
                            )}")
                            .intent
                    )
                }
            }
        }

        /**
         * Saturday and Sunday count as days off, judged by the weekday in the calendar's default
         * time zone.
         */
        private fun Date.isDayOff(): Boolean {
            calendar.time = this
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SATURDAY -> true
                Calendar.SUNDAY -> true
                else -> false
            }
        }

        /**
         * Zeroes the time of day so that any moment on the current day compares equal to nowDay.
         * nowDay was stripped of its time the same way, by formatting and then parsing.
         */
        private fun Date.isNow(): Boolean {
            calendar.time = this
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time.equals(nowDay)
        }
    }

    class MonthItemView(context: Context): ABaseView<MonthItemViewBinding>(
        MonthItemViewBinding::class.java,
        context
    ) {
        private val binding: MonthItemViewBinding
            get() = viewBinding

        fun bind(month: DateUI.Month) {
            // Month cells always use the month background, and their stroke and text colors are
            // left untouched.
            binding.tvMonth.setText(month.name)
            binding.cvRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_date_month)
        }
    }

    companion object {
        /**
         * Both are nonzero, so they never collide with the 0 that getItemViewType returns for the
         * spacer.
         */
        private const val TYPE_DAY = 1
        private const val TYPE_MONTH = 2
    }
}
