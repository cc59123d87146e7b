/*
 * Fills one payment-history card from a HistoryPayment: the formatted date, a shortened card
 * number, the total and commission with a ruble sign, and one ProducerItemView row per producer.
 * bind can be called again on the same view, because it clears the producer rows before adding new
 * ones. Tapping the save area reports the payment id and the date text currently shown.
 */
package info.raldevex.ko.presentation.jkh.history

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import info.raldevex.ko.data.model.rest.jkh.HistoryPayProducer
import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.databinding.CheckItemViewBinding
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.toDate
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.views.ABaseView

class CheckItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<CheckItemViewBinding>(CheckItemViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: CheckItemViewBinding get() = viewBinding

    fun bind(item: HistoryPayment, onSaveClickListener: (id: Int?, date: String) -> Unit) {
        setDate(item.date)
        setCardNum(item.cardPan)

        binding.tvSummTotal.text = "${item.money} \u20BD"
        // Without this, rebinding a reused view would append rows after the previous item's rows.
        binding.llProducersContainer.removeAllViews()

        fun HistoryPayProducer.addPayProducer() {
            // Producers that lack a name or an amount are skipped without adding a row.
            if (name != null && money != null) {
                binding.llProducersContainer.addView(
                    ProducerItemView(context).also {
                        it.bind(
                            name,
                            money
                        )
                    },
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        item.producers?.forEach {
            it.addPayProducer()
        }
        binding.tvComissionSumm.text =
            "${item.sumCommission} \u20BD"

        binding.flSaveCheck.setOnClickListener {
            // Passes the date as displayed, so the caller receives either the formatted text or
            // the raw fallback string.
            onSaveClickListener(
                item.id, binding.tvDate.text.toString()
            )
        }
    }

    private fun setDate(dateString: String?) {
        if (dateString != null) {
            try {
                // Parses the raw string with the pattern yyyy-MM-dd'T'HH:mm:ss'Z', so the input
                // must end in a literal Z. If parsing or formatting throws, the catch shows the
                // unformatted string instead.
                binding.tvDate.text = Utils.formatDateToPeriodText(
                    dateString.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'"), 0, true
                )
            } catch (e: Exception) {
                e.logStackTrace()
                binding.tvDate.text = dateString
            }
        }
    }

    private fun setCardNum(number: String?) {
        if (number != null) {
            if (number.length > 4) binding.tvCardNum.text = number.substring(number.length - 2)
            else binding.tvCardNum.text = number
        } else binding.tvCardNum.text = "****"
    }
}
