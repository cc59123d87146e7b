/*
 * Shows one saved payment card as a clickable row. The row has a brand icon chosen from the
 * number's leading digits, the masked number, an optional expiry and an optional holder name. bind
 * fills every field from a CardManager.Card and wires two callbacks: a tap on the row selects the
 * card and a tap on the remove icon removes it. The companion's prefix checks are pure functions
 * of the number string, so other code can use them without a view.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.databinding.BackCardViewBinding
import info.raldevex.ko.presentation.jkh.payment.CardManager
import soft.eac.appmvptemplate.views.ABaseView

class BackCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<BackCardViewBinding>(BackCardViewBinding::class.java, context, attrs, defStyleAttr) {

    companion object {
        /**
         * Whole-string match where ".*" takes the tail: 51–55, or 2221–2720 (22[1-9] gives
         * 2221–2229, 2[3-9]x gives 2230–2299, [3-6]xx gives 2300–2699, 7[01]x|720 gives
         * 2700–2720).
         */
        private val checkMastercard: Regex by lazy {
            "^(5[1-5]|2(22[1-9]|2[3-9][0-9]|[3-6][0-9]{2}|7([01][0-9]|20))).*".toRegex()
        }

        /**
         * Matches numbers starting with 50, 56–58 or any 6.
         */
        private val checkMaestro: Regex by lazy { "^(50|5[6-8]|6).*".toRegex() }

        fun isVisa(number: String): Boolean = number.startsWith("4")
        /**
         * "2200…" is Mir, while Mastercard's 2-series starts at 2221, so the two checks never both
         * accept a number.
         */
        fun isMir(number: String): Boolean = number.startsWith("220")
        fun isMastercard(number: String): Boolean {
            return checkMastercard.matches(number)
        }

        fun isMaestro(number: String): Boolean {
            return checkMaestro.matches(number)
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private val binding: BackCardViewBinding get() = viewBinding

    fun bind(card: CardManager.Card, onSelected: (CardManager.Card) -> Unit, onRemove: (CardManager.Card) -> Unit) {

        initCardImage(card.number)

        binding.tvNumber.text = CardManager.hiddenFormat(card.number)

        // The isNotEmpty() here tests the builder, which holds the month so far: ("12","25") gives
        // "12 / 25", ("12","") gives "12 / ", ("","25") gives " / 25", and ("","") gives an empty
        // string.
        binding.tvDate.text = buildString {
            append(card.month)
            if (isNotEmpty() || card.year.isNotEmpty()) append(" / ")
            append(card.year)
        }

        binding.tvName.text = card.name

        // Only the fully empty date and name collapse their views; a lone separator still counts
        // as text.
        visible(binding.tvDate, binding.tvDate.text.isNotEmpty())
        visible(binding.tvName, binding.tvName.text.isNotEmpty())

        // The row click and the remove icon are separate targets, so tapping the icon triggers
        // onRemove rather than onSelected.
        setOnClickListener { onSelected.invoke(card) }
        binding.ivRemove.setOnClickListener { onRemove.invoke(card) }
    }

    private fun initCardImage(number: String) {
        // Checks run in order and the first match wins, so a number starting with 4 is always
        // Visa; anything unmatched, including Maestro prefixes, gets the generic card logo.
        val icon = when {
            isVisa(number) -> R.drawable.ic_card_visa
            isMir(number) -> R.drawable.ic_card_mir
            isMastercard(number) -> R.drawable.ic_card_mastercard
            else -> R.drawable.ic_logo_card
        }
        binding.ivCardIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }
}
