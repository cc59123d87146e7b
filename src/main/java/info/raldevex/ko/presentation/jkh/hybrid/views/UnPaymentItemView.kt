/*
 * Shows one UnPaymentAccount as a checkable row inside a group list, with its status, period and
 * sum. The checkbox is the single place where selection changes: a row click toggles it, and its
 * listener writes the new state into the bound account and then calls the callback passed to bind.
 * bind must run before any selection reaches the account.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.databinding.ViewUnpaymentItemBinding
import info.raldevex.ko.presentation.jkh.hybrid.fullSum
import info.raldevex.ko.presentation.jkh.hybrid.status
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class UnPaymentItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewUnpaymentItemBinding>(ViewUnpaymentItemBinding::class.java,
    context, attributeSet, defStyleAttr) {
    private val binding get() = viewBinding

    /**
     * Stays null until bind; while it is null, checkbox changes update nothing and call no
     * callback.
     */
    private var account: UnPaymentAccount? = null
    private var onChangeSelect: (() -> Unit)? = null

    init {
        binding.run {
            root.setOnClickListener {
                // Toggles through the checkbox so that its listener performs the account update
                // and the callback.
                setChecked(!checkBox.isChecked)
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                account?.let {
                    it.isSelected = isChecked
                    onChangeSelect?.invoke()
                } ?: return@setOnCheckedChangeListener
            }
        }
    }

    fun bind(
        account: UnPaymentAccount,
        onChangeSelect: () -> Unit
    ) {
        this.account = account
        this.onChangeSelect = onChangeSelect

        // The account and callback are assigned first, so if this changes the checkbox state, the
        // listener writes the same value back and calls the new callback.
        setChecked(account.isSelected)
        val status = account.status()
        // The time row is visible only for STATUS_PRESENTED.
        binding.llStateTime.visible(status.type == UnPaymentAccount.Status.STATUS_PRESENTED)

        // This fallback text is used when the status has no message.
        binding.tvYellowField.text = status.message ?: "Счёт не окончательный"
        binding.tvTitle.text = Utils.formatDateToPeriodText(account.period(), 0, false)

        setSumForPayValue(account.fullSum())
    }

    private fun setSumForPayValue(value: Long) {
        val doubleAmount = Utils.getRoundedDecimalValueRub(value)
        binding.paySumView.setValue(doubleAmount)
    }

    /**
     * The parent group view also calls this, and the listener fires only when the state actually
     * changes.
     */
    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }
}
