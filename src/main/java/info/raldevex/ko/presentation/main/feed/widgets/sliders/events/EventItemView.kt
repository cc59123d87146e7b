/*
 * Draws one event as a card in the events slider and opens the event's detail screen when the card
 * is tapped. bind stores the event and fills the like button, badges, image, texts and price. The
 * click handler set in init reads that stored event, so a tap before any bind does nothing. Liking
 * is done by the caller, which gets the event plus a callback that redraws the heart from
 * item.isLiked.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.events

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.databinding.ItemMainWidgetEventsItemBinding
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class EventItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ABaseEventView(ItemMainWidgetEventsItemBinding::class.java, context, attrs, defStyle) {

    private val binding: ItemMainWidgetEventsItemBinding
        get() = viewBinding as ItemMainWidgetEventsItemBinding

    /**
     * Last bound event, read by showEventDetail; null until the first bind.
     */
    var event: Event? = null

    init {
        binding.cardView.setThrottlingClick {
            showEventDetail()
        }
    }

    /**
     * Logs a stat with the event id and the payment type's short name (empty when absent), then
     * opens the events screen for that id.
     */
    fun showEventDetail() {
        event?.let {
            StatHelper.logStat("Открытие карточки события с ленты (М)",
                StatAttr().put("ID события", it.id)
                    .put("виды событий", it.paymentType?.shortName ?: ""))
            EventsActivity.showWithListFragmentToBackStack(context, it.id, true)
        }
    }

    fun bind(item: Event, onLike: ((item: Event, callback: () -> Unit) -> Unit)?) {
        event = item

        // The heart is set on every bind, so a reused card shows this event's state rather than
        // the previous one's.
        setLikeIcon(item.isLiked)

        with(binding) {
            civOnLikeEvent.apply {
                onLike?.let {
                    setOnClickListener {
                        // The redraw reads item.isLiked after the caller runs, so the caller must
                        // update that flag before invoking the callback.
                        onLike(item) {
                            setLikeIcon(item.isLiked)
                        }
                    }
                }
                visible(onLike != null)
            }

            // Each optional badge is shown with its text or hidden, so a recycled card never keeps
            // another event's badge.
            item.ageRating?.let {
                bgsAgeRaiting.visible()
                tvAgeRating.text = it
            } ?: bgsAgeRaiting.gone()

            item.additionalCategory?.let {
                bgvNewContainer.visible()
                tvNewLabel.text = it
            } ?: bgvNewContainer.gone()

            // Prefers the preview image and falls back to the original; passes null when the event
            // has no image.
            setImage(item.image?.preview ?: item.image?.original)

            tvTitle.text = item.title
            tvDate.text = item.dateForMainWidget
            tvViewsCount.text = item.viewsCount.toString()

            // The comment count is only set when _showComments is true; otherwise the block is
            // hidden, so a reused card does not keep another event's count.
            if (item._showComments)
                setCommentCount(item.commentsCount)
            else
                llComments.gone()

            // Both arguments are null when the event has no payment type.
            setPriceLabel(item.paymentType?.shortName, item.paymentType?.title)
        }
    }

    private fun setLikeIcon(isLike: Boolean) {
        binding.ivLike.setImageResource(if (isLike) R.drawable.ic_on_like else R.drawable.ic_on_unlike)
    }

    /**
     * Gives the base class the title ImageView, looked up by id.
     */
    override fun provideTitleImage(): ImageView = findViewById(R.id.ivTitleImage)
}
