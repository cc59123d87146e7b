/*
 * Shows the fixed closing card of the polls slider. It has no bind step, so all setup happens in
 * init when the view is created. The title and icon are set once. A throttled tap on the card
 * opens the combined news and polls screen and then logs a statistics event.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.polls

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import info.raldevex.ko.R
import info.raldevex.ko.databinding.ItemMainWidgetSliderLastCardBinding
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class PollsLastItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetSliderLastCardBinding>(ItemMainWidgetSliderLastCardBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ItemMainWidgetSliderLastCardBinding
        get() = viewBinding

    init {
        binding.cardView.setThrottlingClick {
            RootNewsPollsScreenActivity.show(context, true)
            StatHelper.logStat("Открытие всех опросов из слайдера (М)")

        }

        with(binding) {
            tvTitle.text = "Посмотреть все опросы"
            ivIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_more_polls, null))
        }
    }

}
