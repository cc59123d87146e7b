/*
 * Shows the user's card bindings as a collapsible list under a selector row. bind puts one binding
 * on the selector and one CardBindItemView per binding into allBinds. Tapping the selector flips
 * isExpanded. Its setter swaps the arrow icon and shows or hides allBinds, so the flag and the UI
 * never drift apart.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.databinding.ViewCardsDropdownBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class CardsDropDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewCardsDropdownBinding>(ViewCardsDropdownBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ViewCardsDropdownBinding get() = viewBinding

    private var isExpanded: Boolean = false
        set(value) {
            field = value
            changeSelectorArrow()
        }

    fun bind(binds: List<PayCardBind>, onSelectBind: (PayCardBind) -> Unit) {
        // Prefers the binding with active auto-pay, otherwise the first one flagged isNewBind.
        // first throws if the list is empty or no binding matches either test.
        val autoBind = binds.firstOrNull { it.isAutoPayActive } ?: binds.first { it.isNewBind }
        binding.selector.bind(autoBind, showArrow = true) { isExpanded = !isExpanded }
        binds.forEach {
            binding.allBinds.addView(CardBindItemView(context).apply {
                // The row's callback passes that row's own binding on to the caller.
                bind(it, showRadioButton = true) { onSelectBind.invoke(it) }
            })
        }
    }

    private fun changeSelectorArrow() {
        // ivDropdown is looked up inside the selector's layout.
        binding.selector.findViewById<ImageView>(R.id.ivDropdown).apply {
            setImageResource(if(isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
        binding.allBinds.visible(isExpanded)
    }
}
