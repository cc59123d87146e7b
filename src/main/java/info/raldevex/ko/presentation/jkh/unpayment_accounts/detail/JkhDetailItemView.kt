/*
 * Row view for one service charge. It fills the name, the consumed volume, the unit of measure and
 * the sum from a JkhDetailItem. ABaseView inflates the layout through the given binding class.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem
import info.raldevex.ko.databinding.JkhDetailItemViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class JkhDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ABaseView<JkhDetailItemViewBinding>(JkhDetailItemViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get() = viewBinding

    fun bind(item: JkhDetailItem) = with(binding){
        tvServiceName.text = item.title
        tvAmount.text = item.volume
        metricsView.setText(item.measure)
        // The ruble sign is added as plain text after the sum, and no number formatting is applied
        // here.
        tvSum.text = item.summ + " ₽"
    }
}
