/*
 * Renders one bound payment card as a row: a brand icon chosen from the card number, a caption, an
 * optional dropdown arrow and radio button, and an optional throttled click that hands the card
 * back to the caller. bind can be called again when the row is reused, and each call resets the
 * icon, the text and the visibility of the arrow and radio button.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.databinding.ViewCardBindItemBinding
import info.raldevex.ko.presentation.jkh.hybrid.views.BackCardView
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class CardBindItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ABaseView<ViewCardBindItemBinding>(
    ViewCardBindItemBinding::class.java, context, attrs, defStyleAttr
){

    private val binding: ViewCardBindItemBinding
        get() = getViewBinding()

    fun bind(bind: PayCardBind, showRadioButton: Boolean = false, showArrow: Boolean = false,
             onClick: ((PayCardBind) -> Unit)? = null) {
        initCardImage(bind.cardPan)
        binding.tvCardNum.text = if (bind.isNewBind) "Новая карта" else "Карта ${bind.cardPan}"
        binding.ivDropdown.visible(showArrow)
        binding.rbCheck.visible(showRadioButton)
        // The radio button is checked for the card that has autopay on, and always for a new-card
        // entry.
        binding.rbCheck.isChecked = bind.isAutoPayActive || bind.isNewBind
        // With a null onClick no listener is set here, so a listener set by an earlier bind is not
        // cleared by this call.
        onClick?.apply {
            binding.root.setThrottlingClickWithAnim {
                onClick.invoke(bind)
            }
        }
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
