/*
 * Row view for the card-management list that shows the card's icon and caption, a radio button for
 * autopay and a remove icon. Tapping the action area checks the radio button. A check change made
 * by the user reports the stored card through onSelected, and the remove icon reports it through
 * onRemove. Both callbacks read the card stored by the last bind and do nothing before the first
 * bind.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import android.content.Context
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.databinding.ViewCardBindBinding
import info.raldevex.ko.presentation.jkh.hybrid.views.BackCardView
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class CardBindView(context: Context) :
    ABaseView<ViewCardBindBinding>(ViewCardBindBinding::class.java, context) {

    private val binding: ViewCardBindBinding
        get() = getViewBinding()

    var onSelected: ((PayCardBind) -> Unit)? = null

    var onRemove: ((PayCardBind) -> Unit)? = null

    private var data: PayCardBind? = null
    /**
     * True only while bind runs, so changes bind makes to the radio button are not reported as
     * user selections.
     */
    private var isBinding = false

    init {
        binding.flAction.setThrottlingClick {
            // Checking the radio button here fires the change listener below, and that listener
            // reports the selection.
            binding.radioButton.isChecked = true
        }
        binding.ivRemove.setThrottlingClick {
            val data = data ?: return@setThrottlingClick
            onRemove?.invoke(data)
        }
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            if (isBinding) return@setOnCheckedChangeListener
            val data = data ?: return@setOnCheckedChangeListener

            onSelected?.invoke(data)
        }
    }

    fun bind(data: PayCardBind) {
        isBinding = true
        this.data = data

        // Without the isBinding guard, this assignment would fire onSelected.
        binding.radioButton.isChecked = data.isAutoPayActive
        binding.tvCardNum.text = "Карта ${data.cardPan}"

        initCardImage(data.cardPan)

        isBinding = false
    }

    private fun initCardImage(number: String) {
        val resource = when {
            BackCardView.isVisa(number) -> R.drawable.ic_card_visa
            BackCardView.isMir(number) -> R.drawable.ic_card_mir
            BackCardView.isMastercard(number) -> R.drawable.ic_card_mastercard
            else -> R.drawable.ic_logo_card
        }
        binding.ivCard.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }
}
