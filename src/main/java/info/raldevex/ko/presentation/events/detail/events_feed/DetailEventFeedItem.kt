/*
 * Draws one event card in the detail screen's feed and opens that event when the card is tapped.
 * bind fills the card from an Event, hides the optional badges whose values are null, and passes
 * the image, comment count and price label to base-class helpers. A tap logs an analytics stat
 * with the event id and payment short name, then starts the event screen.
 */
package info.raldevex.ko.presentation.events.detail.events_feed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.databinding.DetailEventFeedItemBinding
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.main.feed.widgets.sliders.events.ABaseEventView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class DetailEventFeedItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseEventView(
    DetailEventFeedItemBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: DetailEventFeedItemBinding
        get() = viewBinding as DetailEventFeedItemBinding

    override fun provideTitleImage(): ImageView = findViewById(R.id.ivTitleImage)

    fun bind(event: Event) {

        binding.cardView.setThrottlingClick { showEventDetail(event) }

        val ageRating = event.ageRating

        binding.bgsAgeRaiting.visible(ageRating != null)

        // The text is only set when the value is non-null; on a reused view the old text remains,
        // but its container is hidden.
        if (ageRating != null) {
            binding.tvAgeRating.text = ageRating
        }

        val newLabel = event.additionalCategory
        binding.bgvNewContainer.visible(newLabel != null)

        if (newLabel != null) {
            binding.tvNewLabel.text = newLabel
        }

        // Prefers the preview, falls back to the original, and passes null if the event has no
        // image.
        setImage(event.image?.preview ?: event.image?.original)
        binding.tvTitle.text = event.title
        binding.tvDate.text = event.dateForMainWidget
        binding.tvViewsCount.text = event.viewsCount.toString()
        // When false, setCommentCount is not called for this bind and the block is hidden.
        if (event._showComments) {
            setCommentCount(event.commentsCount)
        } else {
            binding.llComments.visible(false)
        }
        setPriceLabel(event.paymentType?.shortName, event.paymentType?.title)
    }

    private fun showEventDetail(event: Event) {

        val stat = StatAttr().put("ID события", event.id)
        val analyticPlaceName = "Событие. Открыл событие из скролла деталки (М)"
        // Empty when paymentType or its shortName is null, so the key is always put.
        val paymentType = event.paymentType?.shortName ?: ""
        stat.put("виды событий", paymentType)

        StatHelper.logStat(analyticPlaceName, stat)
        EventsActivity.show(context, event.id)
    }
}
