/*
 * Builds the list of step rows for one payment transaction. bind clears the container and adds one
 * PayTransactionItemView per step, in the order steps() returns them. Each row fills the width,
 * wraps its height and has an 8 dp top margin.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import android.content.Context
import android.view.ViewGroup
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.databinding.ViewPayTransactionBinding
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.views.ABaseView

class PayTransactionView(context: Context) : ABaseView<ViewPayTransactionBinding>(ViewPayTransactionBinding::class.java, context) {

    /**
     * 8 dp converted to pixels once for this view's context and truncated to an integer for
     * setMargins.
     */
    private val margin = Tools.dp2px(8f, context).toInt()

    private val binding: ViewPayTransactionBinding get() = viewBinding

    fun bind(transaction: PayTransaction, selectBind: Boolean) {
        // Clearing first lets bind be called again on the same view without duplicating rows.
        binding.llContainer.removeAllViews()
        transaction.steps().forEach { addView(it, selectBind) }
    }

    private fun addView(step: PayTransaction.Step, selectBind: Boolean) {
        binding.llContainer.addView(
            PayTransactionItemView(context).apply { bind(step, selectBind) },
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only a top margin is set, so the first row is also pushed 8 dp below the
                // container's top.
                setMargins(0, margin, 0, 0)
            }
        )
    }
}
