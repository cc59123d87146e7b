/*
 * Binds one month's unpaid bill to a row: the period, a status line with icon and colour, a
 * checkbox and the total of its producers' amounts. The checkbox writes the selection back into
 * the UnPaymentAccount and reports it to the action listener together with the whole month list. A
 * tap on the sum opens details only for accounts flagged isShowDetail. Period strings are parsed
 * from a fixed UTC timestamp pattern and shown raw when parsing fails, and a long-press shows a
 * toast listing each producer's name and rounded amount.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentProducer
import info.raldevex.ko.data.model.rest.jkh.status
import info.raldevex.ko.databinding.UnpaymentAccountGroupMonthBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.common.toDate
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class UnpaymentGroupMonthView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<UnpaymentAccountGroupMonthBinding>(
    UnpaymentAccountGroupMonthBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding get() = viewBinding

    fun bind(
        onClickListener: (String) -> Unit,
        unPaymentAccount: UnPaymentAccount,
        accountActionListener: IUnpaymentAccountActionListener?,
        allUnpaymentAccounnts: List<UnPaymentAccount>
    ) {

        // Processing accounts get an INVISIBLE checkbox, which keeps its layout space. It is not
        // disabled, and its checked state is still set below.
        if (unPaymentAccount.status().type != UnPaymentAccount.Status.STATUS_PROCESSING) {
            binding.cbCheck.visibility = View.VISIBLE
        } else {
            binding.cbCheck.visibility = View.INVISIBLE
        }
        binding.cbCheck.isChecked = unPaymentAccount.isSelected

        // Both this handler and the checkbox handler read producers[0], so an account with no
        // producers throws IndexOutOfBoundsException on tap.
        binding.llSumContainer.setOnClickListener {
            if (unPaymentAccount.isShowDetail) {
                StatHelper.logStat(
                    "ЖКХ. Открыл деталку счета (М)",
                    StatAttr().put("месяц", unPaymentAccount.period.getStringPeriod(2))
                        .put("название поставщика", (unPaymentAccount.producers[0] as UnPaymentProducer).producerName())
                )
                // The callback receives the period formatted with subYear 2, the same text that is
                // logged above.
                onClickListener.invoke(unPaymentAccount.period.getStringPeriod(2))
            }
        }

        binding.cbCheck.setOnClickListener {
            // The model is updated before the listener runs, so the listener sees the new
            // isSelected.
            unPaymentAccount.isSelected = binding.cbCheck.isChecked
            if (binding.cbCheck.isChecked) {
                val name = (unPaymentAccount.producers[0] as UnPaymentProducer).producerName()
                StatHelper.logStat(
                    "ЖКХ. Выбрал месяц для оплаты (М)",
                    StatAttr().put("месяц", unPaymentAccount.period.getStringPeriod(2))
                        .put("название поставщика", name)
                )
            }
            // The group argument is null because the selection comes from a single month row.
            accountActionListener?.onAccountSelected(unPaymentAccount, binding.cbCheck.isChecked, allUnpaymentAccounnts, null)
        }
        binding.tvPeriod.text = unPaymentAccount.period.getStringPeriod(0)
        binding.ivGoToDetail.setVisibility(unPaymentAccount.isShowDetail)
        val builder = StringBuilder()
        // Each entry is prefixed with a space, a newline and a space, so the toast puts every
        // producer on its own line after the period.
        unPaymentAccount.producers.forEach { producer ->
            builder.append(
                " \n ${
                    producer.producerName()
                } - ${Utils.getRoundedDecimalValueRub(producer.money)}"
            )
        }
        setOnLongClickListener {
            toast("${binding.tvPeriod.text} $builder")
            true
        }

        unPaymentAccount.fillStatus()

        // Amounts are summed as a Long in the units of producer.money and formatted only once, in
        // setPayValue.
        var summ = 0L
        unPaymentAccount.producers.forEach { producer ->
            summ += producer.money
        }
        setPayValue(summ)
    }

    private fun setPayValue(value: Long) {
        binding.tvSum.text = "${Utils.getRoundedDecimalValueRub(value)} ₽"
    }

    /**
     * Maps the status type to an icon and colour: a fine gives red, final gives the blue link
     * colour, and every other type gets the processing icon in yellow. The message text always
     * comes from status.
     */
    private fun UnPaymentAccount.fillStatus() {
        val status = this.status()
        binding.tvStatusMessage.text = status.message
        val colorId: Int
        val icon: Int
        when (status.type) {
            UnPaymentAccount.Status.STATUS_WITH_FINE -> {
                icon = R.drawable.unpayment_ic_fine
                colorId = R.color.text_color_red_normal
            }
            UnPaymentAccount.Status.STATUS_FINAL -> {
                icon = R.drawable.unpayment_ic_income
                colorId = R.color.text_blue_link
            }
            // 0, 1 and any other status are shown as processing
            else -> {
                icon = R.drawable.unpayment_ic_processing
                colorId = R.color.text_color_yellow
            }
        }
        binding.tvStatusMessage.setTextColor(ContextCompat.getColor(context, colorId))
        binding.ivStatusIcon.setImageResource(icon)
    }

    /**
     * Parses the string as a UTC timestamp and formats it with subYear. Any exception is swallowed
     * and the original string is returned, so a malformed period still appears as text.
     */
    private fun String.getStringPeriod(subYear: Int): String {
        try {
            return Utils.formatDateToPeriodText(toDate("yyyy-MM-dd'T'HH:mm:ss'Z'"), subYear, false)
        } catch (ex: Exception) {
        }
        return this
    }
}
