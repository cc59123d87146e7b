/*
 * Renders one work entry as a card with a title, icon, colour and organisation name, plus a
 * collapsible list of its periods. Tapping the name card flips isOpen on the data object and
 * updates visibility and the arrow. Because the open state is kept on the model, a later bind with
 * the same object restores it. Each period adds a row to llWorkPeriods.
 */
package info.raldevex.ko.presentation.design.feed.widgets.work_maps

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.design.FeedWorkMapsController
import info.raldevex.ko.databinding.ViewWorkBinding
import info.raldevex.ko.utils.setImage

import java.text.SimpleDateFormat

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class WorkView(context: Context) : ABaseView<ViewWorkBinding>(ViewWorkBinding::class.java, context) {

    private val binding get() = viewBinding

    fun bind(data: FeedWorkMapsController.Work) {
        binding.tvTitle.text = data.title
        // Color.parseColor throws IllegalArgumentException for an unparseable colour string.
        binding.cvWorkPeriods.setCardBackgroundColor(Color.parseColor(data.backgroundColor))
        binding.cvWorkName.setCardBackgroundColor(Color.parseColor(data.backgroundColor))
        binding.ivIcon.setImage(data.image)
        binding.cvWorkName.setOnClickListener {
            // The state is stored on the model, not the view, so it survives rebinding.
            data.isOpen = !data.isOpen
            changePeriodsVisibility(data.isOpen)
        }

        // Null periods add no rows.
        data.periods.orEmpty().forEach { period ->
            if (period.start?.day == period.end?.day) {
                binding.llWorkPeriods.addView(
                    inflate(context, R.layout.view_jkh_date_row, null).apply {
                        findViewById<TextView>(R.id.tvDate).text = dateFormat.format(period.start)
                        findViewById<TextView>(R.id.tvTime).text = "${timeFormat.format(period.start)} - ${timeFormat.format(period.end)}"
                    },
                )
            } else {
                binding.llWorkPeriods.addView(
                    inflate(context, R.layout.view_jkh_dates_row, null).apply {
                        findViewById<TextView>(R.id.tvDate1).text = dateFormat.format(period.start)
                        findViewById<TextView>(R.id.tvDate2).text = dateFormat.format(period.end)
                        findViewById<TextView>(R.id.tvTime1).text = timeFormat.format(period.start)
                        findViewById<TextView>(R.id.tvTime2).text = timeFormat.format(period.end)
                    },
                )
            }
        }
        binding.tvOrgName.text = data.orgName
        // Applies the stored open state right after binding, so the card starts as expanded or
        // collapsed to match it.
        changePeriodsVisibility(data.isOpen)
    }

    private fun changePeriodsVisibility(isOpen: Boolean) {
        if (isOpen) {
            binding.cvWorkPeriods.visible()
            binding.ivAction.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.cvWorkPeriods.gone()
            binding.ivAction.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    companion object {
        /**
         * These formatters are shared by every WorkView. They use the default locale, so month
         * names follow the device; HH gives 24-hour time.
         */
        private val timeFormat = SimpleDateFormat("HH:mm")
        private val dateFormat = SimpleDateFormat("dd MMMM yyyy")
    }
}
