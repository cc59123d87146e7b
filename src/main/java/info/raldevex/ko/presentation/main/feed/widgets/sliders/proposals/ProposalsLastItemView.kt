/*
 * Builds the closing card of the proposals slider. Its title and letter icon are set once at
 * construction. A throttled tap logs a stat event and asks navClickListener to open the proposals
 * tab. The listener has to be assigned from outside.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import info.raldevex.ko.R
import info.raldevex.ko.databinding.ItemMainWidgetSliderLastCardBinding
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class ProposalsLastItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetSliderLastCardBinding>(
    ItemMainWidgetSliderLastCardBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ItemMainWidgetSliderLastCardBinding
        get() = viewBinding

    /**
     * Stays null until the creator assigns it; while it is null, a tap only logs the stat.
     */
    var navClickListener: OnNavigationTabClickListener? = null

    init {
        binding.cardView.setThrottlingClick {
            StatHelper.logStat("Открытие всех сообщений из слайдера (М)")
            // The stat is logged before navigating, so it is recorded even when no listener is
            // set.
            navClickListener?.goOnProposalTab()
        }
        with(binding) {
            tvTitle.text = "Посмотреть все сообщения"
            ivIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_letter, null))
        }
    }

    interface OnNavigationTabClickListener {
        fun goOnProposalTab()
    }
}
