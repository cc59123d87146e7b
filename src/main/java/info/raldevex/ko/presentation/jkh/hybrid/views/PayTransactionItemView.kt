/*
 * Renders one payment step as a row showing its name, its sum and a status indicator. bind passes
 * a callback to step.add that updates the indicator from the step's status. When card selection is
 * allowed, the row also shows a dropdown of the transaction's saved cards followed by a new-card
 * entry, and the chosen entry is written back into step.cardBind.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import android.content.Context
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.databinding.ViewPayTransactionItemBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class PayTransactionItemView(context: Context) : ABaseView<ViewPayTransactionItemBinding>(ViewPayTransactionItemBinding::class.java, context) {

    private val binding: ViewPayTransactionItemBinding get() = viewBinding

    fun bind(step: PayTransaction.Step, selectBind: Boolean) {
        binding.tvTitle.text = step.payName()
        binding.paySumView.setValue(step.paySum())

        // Status maps to a child index of vsvState: success 0, error 1, started 2, otherwise -1.
        // Success is checked first, so a step reporting both success and error shows index 0.
        step.add {
            binding.vsvState.showViewIndex =
                if (it.isSuccess()) 0
                else if (it.isError()) 1
                else if (it.isStarted()) 2
                else -1
        }

        // card selection is not offered for pay type -20
        val showCards = selectBind && step.payType != PaymentMethod.PAY_METHOD_OLD_TYPES
        binding.flDivider.visible(showCards)
        binding.ddCards.visible(showCards)
        // When card choice is hidden the dropdown is left unbound, and step.cardBind is not set by
        // this view.
        if (!showCards) return

        // The new-card entry is always last, after the saved binds; with no saved binds it is the
        // only choice.
        val list = step.transaction.binds + PayCardBind.newCard()
        binding.ddCards.bind(list) { step.cardBind = it }
    }
}
