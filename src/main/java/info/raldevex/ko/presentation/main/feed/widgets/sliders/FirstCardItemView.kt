/*
 * Binds a SlidersFirstCard to an onboarding card whose title, description and image URL come from
 * the item's meta key/value list. The entity type chooses the layout. An event card gets a fixed
 * size, hides its icons and shows a recommendations link that opens the events tab and logs a
 * stat. Every other type gets an icon chosen by its type. The card shows no content until bind is
 * called.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.databinding.ItemMainWidgetSlidersOnboardingBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class FirstCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView<ViewBinding>(
        ItemMainWidgetSlidersOnboardingBinding::class.java,
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Holds the item from the most recent bind and stays null until bind runs.
     */
    var slidersFirstCard: SlidersFirstCard? = null

    /**
     * The cast relies on the binding class passed to the superclass constructor above.
     */
    private val binding = viewBinding as ItemMainWidgetSlidersOnboardingBinding

    fun bind(item: SlidersFirstCard, entityType: EntityType) {
        slidersFirstCard = item

        //image
        val url = item.meta?.find { it.key == "image" }?.value
        // Each lookup takes the first meta entry with that key. A missing key or null meta sets
        // null text, which leaves the TextView empty.
        binding.tvText.text = item.meta?.find { it.key == "description" }?.value
        binding.tvTitle.text = item.meta?.find { it.key == "title" }?.value

        // for event set custom size
        if (entityType == EntityType.Event) {
            // Gives the card a fixed 248 by 320 dp size, converted to pixels. This replaces its
            // existing layout params along with any margins they held.
            binding.cardView.layoutParams = LinearLayout.LayoutParams(
                248.dpToPx(),
                320.dpToPx()
            )
            binding.ivIcon.isVisible = false
            binding.ivBottomIcon.isVisible = false
            binding.tvRecomendations.isVisible = true
            // The click is throttled, so rapid taps do not open the tab or log the stat twice.
            binding.tvRecomendations.setThrottlingClick {
                EventsActivity.openTab(it.context)
                StatHelper.logStat("Открытие вкладки событий \"Для вас\" с ленты (М)")
            }
        } else {
            // Proposal gets the letter icon, Poll gets the polls icon, and every other non-event
            // type gets the news icon.
            binding.ivIcon.setImageDrawable(
                when (entityType) {
                    EntityType.Proposal -> ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_letter,
                        null
                    )
                    EntityType.Poll -> ResourcesCompat.getDrawable(resources, R.drawable.ic_more_polls, null)
                    else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_more_news, null)
                }
            )
        }

        // With no image entry Glide is not called, so the image view keeps whatever it already
        // showed.
        if (url != null) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().centerCrop())
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.ivImageOnboarding)
        }
    }
}
