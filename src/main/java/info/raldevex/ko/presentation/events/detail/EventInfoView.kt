/*
 * Fills a detailed event card from an Event: title, dates, price, badges, category icon, online
 * links, tags, attachments and a horizontal list of related events. Which tab is open and whether
 * the description is expanded are stored on the Event itself in isOpenContact and isOpenMore. Taps
 * only flip those flags and call onUpdate, and the next bind picks the tab from them. Likes go
 * through a callback that redraws the icon once the caller signals completion. Tab switches, tag
 * taps, video opens and feed toggles are logged through StatHelper.
 */
package info.raldevex.ko.presentation.events.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.data.model.rest.directLine.toAttachments
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.guber.Link
import info.raldevex.ko.databinding.Sprint39EventInfoViewBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.events.detail.events_feed.DetailEventFeedAdapter
import info.raldevex.ko.presentation.events.list.main.EventsFragment
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.widgets.guber.LinkItemView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.events.ABaseEventView
import info.raldevex.ko.presentation.views.Stories.Story
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.isVisible
import soft.eac.appmvptemplate.common.visible

class EventInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseEventView(
    Sprint39EventInfoViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Assigned first thing in bind. The tab helpers read it, so they must not run before bind.
     */
    lateinit var event: Event

    /**
     * Created once and attached to rvList in init. Later binds only replace its data.
     */
    private val adapter = DetailEventFeedAdapter()

    /**
     * Casts the base class's viewBinding, which is built from the binding class passed to the
     * superclass constructor.
     */
    private val binding: Sprint39EventInfoViewBinding
        get() = viewBinding as Sprint39EventInfoViewBinding

    init {
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvList.adapter = adapter
    }

    fun bind(
        event: Event,
        pictureClickListener: PictureClickListener? = null,
        onTagClicked: ((EventTag) -> Unit)? = null,
        onUpdate: (() -> Unit)? = null,
        deeplinkProcessor: DeepLinking.Processor,
        onLikeClick: ((Event, onResult: () -> Unit) -> Unit)? = null
    ) {
        this.event = event
        setLikeIcon(event.isLiked)
        binding.civOnLikeEvent.setOnClickListener {
            // The icon is redrawn from event.isLiked after onResult, so it changes only if the
            // caller updates that flag on this same Event before calling onResult.
            onLikeClick?.invoke(event) {
                setLikeIcon(event.isLiked)
            }
        }

        binding.tvPriceText.text = event.paymentType?.title

        // The tagged HTML is preferred, with plain content or an empty string as fallback. The
        // length check below counts markup characters too.
        val contentHtml = event.contentHtmlTagged ?: event.content.orEmpty()
        Tools.htmlLinks(binding.tvContent, contentHtml)

        // Short descriptions are shown in full right away
        when {
            // The contact tab wins over expansion. For example, a 120-character description with
            // isOpenContact true shows contacts. With it false, the text expands and isOpenMore is
            // stored, so later binds keep it expanded.
            event.isOpenContact -> {
                onContactsClick()
            }

            contentHtml.length < 300 || event.isOpenMore -> {
                event.isOpenMore = true
                onViewMoreClick()
            }

            else -> {
                onDescriptionClick()
            }
        }

        // These taps expand nothing directly. They set the flag and rely on onUpdate to re-bind,
        // where the when block above then expands the text.
        binding
            .tvContent.setOnClickListener {
                event.isOpenMore = true
                onUpdate?.invoke()
            }
        binding.bgViewMoreBtn.setOnClickListener {
            event.isOpenMore = true
            onUpdate?.invoke()
        }
        // Button indexes 0 and 1 match the selected index derived from isOpenContact, so the
        // toggle agrees with the tab chosen above.
        binding.tfvEventInfo.bind(
            FilterButtons(
                listOf(
                    CustomToggleButtonGroup.Button("Описание", {
                        event.isOpenContact = false
                        onUpdate?.invoke()
                    }, 0),
                    CustomToggleButtonGroup.Button("Когда и где", {
                        event.isOpenContact = true
                        onUpdate?.invoke()
                    }, 1)
                ),
                if (event.isOpenContact) 1 else 0
            )
        )

        binding.cvPlayVideo.apply {
            // The button is shown only when storyVideoLink is non-null. Its click listener is
            // attached as a side effect inside let.
            visible(
                event.storyVideoLink?.let { stories ->
                    setOnClickListener {
                        StatHelper.logStat(
                            "Открыл видеоистории из детальной карточки.",
                            StatAttr().put("Группа видео", "события")
                        )
                        openStories(deeplinkProcessor, stories)
                    }
                    true
                } ?: false
            )
        }

        binding.bgsAgeRaiting.apply {

            // Same pattern: the badge is shown only for a non-null rating, which is also written
            // into its text view.
            visible(
                event.ageRating?.let {
                    binding.tvAgeRating.text = it
                    true
                } ?: false
            )
        }

        binding.bgvNewContainer.apply {
            visible(
                event.additionalCategory?.let {
                    binding.tvNewLabel.text = it
                    true
                } ?: false
            )
        }

        event.category?.let { category ->
            binding.llCategoryTitleContainer.visibility = View.VISIBLE
            binding.tvCategoryTitle.text = category.title()
            category.icon?.let { icon ->
                binding.ivCategoryIcon.visibility = View.VISIBLE
                // Glide crops the icon to a circle and shows the placeholder drawable while
                // loading.
                Glide.with(context)
                    .load(icon)
                    .apply(RequestOptions().circleCrop())
                    .placeholder(R.drawable.wave_style_button)
                    .into(binding.ivCategoryIcon)
            }
        }
        setText(binding.tvTitle, event.title)
        binding.tvDate.text = event.getFormattedDateRange(true)

        event.eventTypes?.also {
            setEventType(it)
            // Links are rebuilt only when some event type has shortName "online". Clearing the
            // container first stops repeated binds from stacking duplicate link rows.
            if (it.any { it.shortName == "online" }) {
                event.links?.also {
                    binding.llLinksContainer.removeAllViews()
                    it.forEach { link ->
                        addLinksView(context, link)
                    }
                }
            }
        }

        event.tags?.also { tags ->
            binding.flbxTagsContainer.visibility = View.VISIBLE
            // A tap on an already selected tag is ignored: nothing is logged and the callback is
            // not invoked.
            this.setTags(tags) { tag ->
                if (!tag.selected) {
                    StatHelper.logStat(
                        "Нажатие на тег детальной карточки события (М)",
                        StatAttr().put("Вид тега", tag.name)
                    )
                    onTagClicked?.invoke(tag)
                }
            }
        }

        // also returns its receiver, so the elvis hides the address row only for a null address.
        // An empty string still reaches setText, which hides just the text view.
        event.address?.also {
            setText(binding.tvAddress, it)
        } ?: binding.llAddress.gone()

        event.organizer?.also {
            setText(binding.tvOrganizer, it.title)
        }

        binding.tvViewsCount.text = event.viewsCount.toString()

        if (event._showComments) {
            setCommentCount(event.commentsCount)
        }

        initAttachmentsSlider(event, pictureClickListener, true)
        binding.psvSources.setPhotoSources(event.getImages().toAttachments())

        binding.llEventsFeed.apply {
            // The adapter keeps its previous data when feeds is null or empty. In that case the
            // whole container is hidden instead.
            val isFeedsNotEmpty = !event.feeds.isNullOrEmpty()
            if (isFeedsNotEmpty) {
                adapter.data(event.feeds.orEmpty())
            }
            visible(isFeedsNotEmpty)
        }

        binding.tvFeedEvents.setOnClickListener {
            StatHelper.logStat(
                "Событие.Нажал на Афишу мероприятий(М)",
                StatAttr()
                    .put("ID события", event.id)
            )
            EventsActivity.openTab(context, EventsFragment.TAB_ID_LOCAL)
        }

        binding.rlFeedEvents.setOnClickListener {
            // The new visibility is the opposite of the current one. The logged message and the
            // arrow rotation (0 when shown, 180 when hidden) follow that new state.
            val isVisible = !binding.rvList.isVisible()
            StatHelper.logStat(
                when {
                    isVisible -> "Событие.Открыл ленту событий в деталке (М)"
                    else -> "Событие.Скрыл ленту событий в деталке (М)"
                },
                StatAttr()
                    .put("ID события", event.id)
            )
            binding.rvList.visible(isVisible)
            binding.ivRotateArrow.rotation = if (isVisible) 0f else 180f

        }
    }

    override fun provideTitleImage(): ImageView? = null

    override fun setCommentCount(count: Int) {
        // Returns without changes if the root has no margin params. Otherwise the negative bottom
        // margin pulls the content up by 8 dp.
        val mv = binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams? ?: return
        mv.bottomMargin = (-8).dpToPx()
        binding.tvCommentsCount.text = "$count"
        // A count of zero hides the title and divider. The number itself is written in every case.
        when (count) {
            0 -> {
                binding.tvCommentsTitle.gone()
                binding.mdCommentDivider.gone()
            }

            else -> {
                binding.tvCommentsTitle.text = "Комментарии"
                binding.mdCommentDivider.visible()
            }
        }
    }

    private fun setLikeIcon(isLike: Boolean) {
        binding.ivLike.setImageResource(if (isLike) R.drawable.ic_on_like else R.drawable.ic_on_unlike)
    }

    /**
     * The view is hidden for null or empty text and shown otherwise.
     */
    private fun setText(view: TextView, text: String?) {
        view.text = text
        visible(view, !text.isNullOrEmpty())
    }

    /**
     * Each call makes the container visible and appends one full-width, wrap-height row for the
     * link.
     */
    private fun addLinksView(context: Context, link: Link) {
        binding.llLinksContainer.visible()
        binding.llLinksContainer.addView(LinkItemView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            bind(link)
        })
    }

    private fun onDescriptionClick() {
        StatHelper.logStat("Событие. Открыл вкладку описание (М)")
        binding.llContacts.gone()
        binding.llDescriptionContainer.visible()
        // A collapsed description shows the "more" button. An expanded one swaps it for the
        // llViewMore block.
        if (event.isOpenMore) {
            binding.bgViewMoreBtn.gone()
            binding.llViewMore.visible()
        } else {
            binding.bgViewMoreBtn.visible()
            binding.llViewMore.gone()
        }
    }

    private fun onContactsClick() {
        StatHelper.logStat("Событие. Открыл вкладку место (М)")
        // The "more" button is hidden here too, since it belongs only to the description tab.
        binding.bgViewMoreBtn.gone()
        binding.llDescriptionContainer.gone()
        binding.llContacts.visible()
    }

    private fun onViewMoreClick() {
        StatHelper.logStat("Событие. Открыл полное описание. (M)")
        // Removes the line limit before showing the description tab, so the whole text is
        // displayed.
        binding.tvContent.maxLines = Int.MAX_VALUE
        onDescriptionClick()
    }

    private fun openStories(deeplinkProcessor: DeepLinking.Processor, stories: Story) {
        // Wraps the processor in web view args for the story. If getDeepLink returns null, nothing
        // is processed.
        val args = object : AWebViewArgs() {
            override fun getDeeplinkProcessor(): DeepLinking.Processor = deeplinkProcessor
        }
        stories.getDeepLink(context, args)?.also {
            deeplinkProcessor.deeplinkProcessing(it)
        }
    }
}
