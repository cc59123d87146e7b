/*
 * A scrolling card that shows one event: title, date range, age rating, extra category label,
 * price, views, comments, like state and an attachment slider. The view is built once, and each
 * call to bind puts a new event and new callbacks into its fields. Click listeners read those
 * fields when they fire, so one recycled card always acts on the event it last bound. Tapping the
 * card or a picture opens the event screen through showEventDetail.
 */
package info.raldevex.ko.presentation.events.list

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.EventCardItemViewBinding
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.widgets.sliders.events.ABaseEventView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class EventCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseEventView(
    EventCardItemViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Set only by bind, so bind must run before any click; until then the share, like and detail
     * clicks have no event to pass.
     */
    private lateinit var event: Event

    private var onShareClicked: ((event: Event) -> Unit)? = null
    private var onTagClicked: ((tag: EventTag) -> Unit)? = null
    var onShowEventDetail: ((event: Event) -> Unit)? = null

    private val binding: EventCardItemViewBinding
        get() = viewBinding as EventCardItemViewBinding

    /**
     * Registered once, but it reads onShareClicked and event when clicked, so each bind changes
     * what it does without setting a new listener.
     */
    init {
        binding.bgShare.setOnClickListener {
            onShareClicked?.invoke(event)
        }
    }

    var pictureClickListener: PictureClickListener? = null

    fun bind(
            event: Event,
            onShareClicked: ((event: Event) -> Unit)? = null,
            onTagClicked: ((tag: EventTag) -> Unit)? = null,
            onLikeClick: ((event: Event, onFollowSuccess: () -> Unit) -> Unit)? = null
    ) {
        // Replaced together on every bind so a recycled card never keeps the callbacks of an
        // earlier event.
        this.event = event
        this.onShareClicked = onShareClicked
        this.onTagClicked = onTagClicked

        //лайки
        setLikeIcon(event.isLiked)

        binding.civOnLikeEvent.setOnClickListener {
            // The caller changes event.isLiked before it runs this callback, so the icon is
            // redrawn from the new value and not flipped here.
            onLikeClick?.invoke(event) {
                setLikeIcon(event.isLiked)
            }
        }


        //рейтинг
        event.ageRating?.let { ageRaiting ->
            binding.bgsAgeRaiting.visible()
            binding.tvAgeRating.text = ageRaiting
        } ?: run {
            // Both branches set visibility, because a reused card may still show the rating of the
            // event it bound before.
            binding.bgsAgeRaiting.gone()
        }

        //новинка
        event.additionalCategory?.let { additionalCategory ->
            binding.bgvNewContainer.visible()
            binding.tvNewLabel.text = additionalCategory
        } ?: run {
            binding.bgvNewContainer.gone()
        }

        val paymentType = event.paymentType
        setPriceLabel(paymentType?.shortName, paymentType?.title)

        binding.tvTitle.text = event.title

        // The tags area is hidden on every bind, whatever tags the event has.
        binding.flbxTagsContainer.gone()

        binding.tvDate.text = event.getFormattedDateRange()
        event.eventTypes?.let(::setEventType)

        binding.tvViewsCount.text = event.viewsCount.toString()
        checkScrollingForStat = true
        // pictureClickListener is already set here by the second init block, so picture taps open
        // the event detail.
        initAttachmentsSlider(event, pictureClickListener)
        if (event._showComments) {
            setCommentCount(event.commentsCount)
        } else {
            // When _showComments is false, the comments row is hidden and the count is not set.
            binding.llComments.gone()
        }

        binding.cvRoot.setThrottlingClick {
            onShowEventDetail.let {
                showEventDetail()
            }
        }
    }

    override fun provideTitleImage(): ImageView? = findViewById(R.id.ivTitleImage)

    private fun setLikeIcon(isLike: Boolean) {
        binding.ivLike.setImageResource(
            if (isLike) R.drawable.ic_on_like
            else R.drawable.ic_on_unlike
        )
    }

    /**
     * Init blocks and property initializers run in file order, so this runs after
     * pictureClickListener is set to null and leaves it non-null.
     */
    init {
        pictureClickListener = PictureClickListener { _, _ ->
            showEventDetail()
        }
    }

    /**
     * Runs the optional callback if there is one, then opens the event screen by id and logs a
     * stat with the same id, even when no callback is set.
     */
    private fun showEventDetail(){
        onShowEventDetail.let {
            onShowEventDetail?.invoke(event)
            EventsActivity.show(context = context, eventId = event.id)
            StatHelper.logStat(
                "Открытие карточки события (М)",
                StatAttr().put("ID события", event.id)
            )
        }
    }
}
