/*
 * Shows a producer group row with its name, a period range, the amount due and a checkbox that
 * selects the whole group. updateMoney computes totals from each account's producers and returns
 * the selected accounts, and bind uses that list to choose the period range and the checkbox
 * state. A checkbox tap records the selection on the group and hands the full account list to the
 * action listener. It then recomputes the sum from the accounts' isSelected flags as they stand
 * after the listener returns.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.databinding.UnpaymentAccountGroupBinding
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class UnpaymentGroupView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<UnpaymentAccountGroupBinding>(
    UnpaymentAccountGroupBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding get() = viewBinding

    fun bind(
        onClickListener: View.OnClickListener,
        accountActionListener: IUnpaymentAccountActionListener?,
        group: UnPaymentGroup
    ) {

        binding.tvGroupName.text = group.name
        // A copy of the accounts list; it is what the listener receives, and the fallback for the
        // period when nothing is selected.
        val data = group.accounts.toMutableList()
        binding.cbCheck.isEnabled = true

        binding.llSumContainer.setOnClickListener(onClickListener)
        setOnLongClickListener {
            toast("${binding.tvGroupName.text}\n${binding.tvDate.text}")
            true
        }
        val data_checked: MutableList<UnPaymentAccount> = updateMoney(group)

        updatePeriod(if (data_checked.size > 0) data_checked else data)

        // True only for a partial selection: at least one account selected but not all.
        val isAllChecked = data_checked.size > 0 && group.accounts.size > 0 && group.accounts.size > data_checked.size

        binding.cbCheck.setOnClickListener {
            val checked = binding.cbCheck.isChecked
            group.isSelected = checked

            if (checked) {
                // Expects the group to have at least one account with at least one producer;
                // otherwise indexing throws.
                val name = group.accounts[0].producers[0].producerName()
                StatHelper.logStat(
                    "ЖКХ. Выбрал поставщика для оплаты (М)",
                    StatAttr().put("группа", group.name)
                        .put("название поставщика", name)
                )
            }
            if (accountActionListener != null) {
                accountActionListener.onAccountSelected(data.get(0), checked, data, group)
                // Only the sum and tvToPay are refreshed here; tvDate and the checkbox keep the
                // values set in bind.
                updateMoney(group)
            }
        }

        // Together the two conditions check the box whenever any account is selected: with 3
        // accounts, selecting 1 or 3 gives checked, and selecting 0 gives unchecked.
        binding.cbCheck.isChecked = (group.accounts.size > 0
                && group.accounts.size == data_checked.size) || isAllChecked

    }

    private fun updateMoney(group: UnPaymentGroup):  MutableList<UnPaymentAccount>{
        val data_checked =  mutableListOf<UnPaymentAccount>()
        var summ = 0L
        var summ_All = 0L
        group.accounts.forEach { account ->
            var acc_summ = 0L
            account.producers.forEach { producer ->
                acc_summ += producer.money
            }
            summ_All += acc_summ
            if(account.isSelected){
                summ += acc_summ
                data_checked.add(account)
            }
        }

        // With accounts of 100, 200 and 300 and only the first selected, the text shows 100; with
        // none or all selected it shows 600.
        val isAllChecked =
            data_checked.size > 0 &&  group.accounts.size > 0 && group.accounts.size > data_checked.size

        // The selected sum is shown only when part of the accounts is selected
        binding.tvSum.text = "${
            Utils.getRoundedDecimalValueRub(if (isAllChecked) summ else summ_All)
        } ₽"

        // Visible only while the selected sum is positive, so selecting only zero-amount accounts
        // keeps it hidden.
        binding.tvToPay.visible(summ > 0)

        return data_checked
    }


    private fun updatePeriod(data_checked: MutableList<UnPaymentAccount>) {
        binding.tvDate.text = try {
            // An empty list shows the string resource, one entry shows its period, and more show
            // first-to-last in list order without sorting. Any formatting exception leaves the
            // date empty.
            when (data_checked.size) {
                0 -> context.getString(R.string.no)
                1 -> Utils.formatDateToPeriodText(data_checked[0].period(), 0, false)
                else -> {
                    "${Utils.formatDateToPeriodText(data_checked[0].period(), 0, false)} - " +
                            Utils.formatDateToPeriodText(
                                data_checked[data_checked.size - 1].period(),
                                0,
                                false
                            )
                }
            }
        } catch (ex: Exception) {
            ""
        }
    }
}
