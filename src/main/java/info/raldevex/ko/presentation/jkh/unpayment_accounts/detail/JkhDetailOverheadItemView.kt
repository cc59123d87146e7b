/*
 * Shorter row used for every item whose type is not TYPE_SERVICE. It shows only the title and the
 * sum with the ruble sign, using the same JkhDetailItem model as the full service row.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem
import info.raldevex.ko.databinding.JkhDetailOverheadItemViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class JkhDetailOverheadItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ABaseView<JkhDetailOverheadItemViewBinding>(JkhDetailOverheadItemViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get() = viewBinding

    /**
     * Volume and measure are left out for this row type.
     */
    fun bind(item: JkhDetailItem) = with(binding){
        tvServiceName.text = item.title
        tvSum.text = item.summ + " ₽"
    }
}
