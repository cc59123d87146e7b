/*
 * Shows the fixed final card of the news slider, which takes no data. Its title, icon and tap
 * handler are all set once in init. Tapping it opens the screen with all news and polls and logs a
 * stats event.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.news

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import info.raldevex.ko.R
import info.raldevex.ko.databinding.ItemMainWidgetSliderLastCardBinding
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class NewsLastItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ABaseView<ItemMainWidgetSliderLastCardBinding>(
    ItemMainWidgetSliderLastCardBinding::class.java,
    context,
    attrs,
    defStyle
) {

    /**
     * No cast is needed because ABaseView is generic over the binding type.
     */
    private val binding get() = viewBinding

    init {
        // Taps are throttled. The activity opens first and the stats event is logged after.
        binding.cardView.setThrottlingClick {
            RootNewsPollsScreenActivity.show(context)
            StatHelper.logStat("Открытие всех новостей из слайдера (М)")
        }
        binding.tvTitle.text = "Посмотреть все новости"
        binding.ivIcon.setImageDrawable(ResourcesCompat.getDrawable(
            resources, R.drawable.ic_more_news, null
        ))
    }

}
