/*
 * Drives the event detail screen as a Moxy view over EventDetailPresenter. Dagger fills the
 * presenter field, providePresenter hands that instance to Moxy, and so inject has to run first.
 * onViewCreated passes the arguments (event id, focused comment, show-answers flag) to the
 * presenter and starts loading. Results come back through the IEventDetailView methods below, such
 * as setEvent for the menu and ticket button. The adapter shows the event as a header row drawn by
 * EventInfoView above the comments. Row actions go back to the presenter.
 */
package info.raldevex.ko.presentation.events.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.EventReminderBubbleBinding
import info.raldevex.ko.databinding.FragmentEventDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * An event's card (EventsActivity.showEventDetail): the info item (EventInfoView: images, description,
 * when and where, tags, related events), its comments, and the float menu (contacts, remind me, feedback,
 * share) with the ticket button. Opened by id, or at a comment (openToComment).
 */
class EventDetailFragment : EntityDetailFragment<Event>(FragmentEventDetailBinding::class.java),
    IEventDetailView<Event>, PictureClickListener {

    @Suppress("unused")
    @Inject
    @InjectPresenter
    lateinit var presenter: EventDetailPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): EventDetailPresenter = presenter

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    companion object {
        private const val ARG_EVENT_ID = "ARG_EVENT_ID"

        @JvmStatic
        fun create(eventId: Int) = EventDetailFragment().apply {
            // Opened by create, the arguments hold no comment id, so the show-answers flag reads
            // as false in onViewCreated.
            arguments = Bundle().apply { putInt(ARG_EVENT_ID, eventId) }
        }

        /** Opens the event with the comment's answers shown (a push or a deep link to a comment). */
        @JvmStatic
        fun openToComment(eventId: Int, commentId: Long) = EventDetailFragment().apply {
            // The comment id and the answers flag become presenter state in onViewCreated.
            arguments = Bundle().apply {
                putInt(ARG_EVENT_ID, eventId)
                putLong(COMMENT_ID, commentId)
                putBoolean(SHOW_ANSWERS, true)
            }
        }
    }

    private val binding: FragmentEventDetailBinding
        get() = viewBinding as FragmentEventDetailBinding

    private val deeplinkProcessor: DeepLinking.Processor
        get() = activity as DeepLinking.Processor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            if (args.containsKey(COMMENT_ID)) presenter.focusedComment = Comment(args.getLong(COMMENT_ID))
            presenter.showAnswersToComment = args.getBoolean(SHOW_ANSWERS, false)
            // Both factories always put the id; Bundle.getInt would give 0 for a missing key.
            presenter.loadEvent(args.getInt(ARG_EVENT_ID))
        }
        commentView.isShownAttachmentsButton = true

        (activity as? ABaseActivity<*>)?.let {
            it.showBackArrowAtToolbar(true)
            it.title = getString(R.string.event)
        }
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    /**
     * deeplinkProcessor is handed over as a lambda, so the activity is read at bind time.
     * onLikeClick is read from the presenter once, when the adapter is built.
     */
    override fun initAdapter() = Adapter(
        deeplinkProcessor = { deeplinkProcessor },
        onTagClicked = { (activity as? EventsActivity)?.showTagedEvents(it) },
        onLikeClick = presenter.onLikeCLick,
        onUpdate = { event -> updateItemView(EntityDetailItem(EntityDetailItem.TYPE_HEADER, event), null) }
    ).apply {
        pictureClickListener = this@EventDetailFragment
        onReply = { presenter.onCommentReplyClicked(it) }
        // The comment's text is put into the input before the presenter switches to edit mode.
        onEdit = {
            commentView.message = it.message
            presenter.onCommentEditClicked(it)
        }
        onLike = { presenter.onCommentLikeClicked(it) }
        onDisLike = { presenter.onCommentDislikeClicked(it) }
        onShowAnswers = { presenter.onShowAnswersComment(it) }
        // The second argument of onBanStatus is not passed on; the presenter gets only the
        // comment.
        onBanStatus = { comment, _ -> presenter.onChangeBannedStatus(comment) }
    }

    class Adapter(
        val deeplinkProcessor: () -> DeepLinking.Processor,
        val onTagClicked: (EventTag) -> Unit,
        val onLikeClick: (Event, () -> Unit) -> Unit,
        val onUpdate: (Event) -> Unit
    ) : EntityItemDetailAdapter<EntityDetailItem<Event>>() {

        override fun isCommentInCard(): Boolean = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == EntityDetailItem.TYPE_HEADER) {
                // The header is full width (-1, MATCH_PARENT) and as tall as its content (-2,
                // WRAP_CONTENT).
                AListAdapter.DefaultViewHolder(EventInfoView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(-1, -2)
                })
            } else super.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The base class binds first; only a holder whose view is an EventInfoView then takes
            // the event.
            super.onBindViewHolder(holder, position)
            if (isEmpty()) return
            // The event is taken from the row's item; if the item has no event, the row keeps only
            // the base binding.
            val event = (getItem(position) as? EntityDetailItem<Event>)?.item ?: return
            (holder.itemView as? EventInfoView)?.bind(
                event,
                pictureClickListener,
                onTagClicked,
                { onUpdate(event) },
                deeplinkProcessor(),
                onLikeClick
            )
        }
    }

    override fun setEvent(event: Event?) {
        // A null event is ignored, and the menu and ticket button keep their previous state.
        event ?: return
        binding.floatMenu.bind(event, deeplinkProcessor, presenter.onShare, presenter.onFollow)
        val ticketUrl = event.ticketUrl
        // A null or blank ticket URL hides the button.
        binding.tvBuyTicket.setVisibility(!ticketUrl.isNullOrBlank())
        binding.tvBuyTicket.setOnClickListener {
            // The URL is opened as an ACTION_VIEW intent through the activity's deep link
            // processor.
            ticketUrl?.let { deeplinkProcessor.deeplinkProcessing(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    /** After "remind me": a bubble over the menu for a few seconds. */
    override fun showBubble() {
        // Inflated without attaching, then added to blurLayout by hand so it can be removed later.
        val bubble = EventReminderBubbleBinding.inflate(layoutInflater, binding.blurLayout, false)
        bubble.svBubbleContainer.addView(TextView(requireContext()).apply {
            setText(R.string.event_reminder_bubble)
            setPadding(32, 24, 32, 24)
        })
        binding.blurLayout.addView(bubble.root)
        // The bubble is removed 3000 ms after it is shown.
        Handler(Looper.getMainLooper()).postDelayed({ binding.blurLayout.removeView(bubble.root) }, 3000)
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String, shareObject: Any?, shareTypeEntity: String?, shareFrom: String?) {
        (activity as? EventsActivity)?.let {
            // The share type and origin passed on are fixed event values.
            showShareAppChooser(it, uri, text, link, "SHARE_TYPE_EVENT", "SHARE_FROM_EVENT_DETAIL", shareObject)
        }
    }

    fun deleteImage(uri: Uri) {
        presenter.deleteImage(uri)
    }

    override fun addImages(attachments: List<Attachment>) {
        commentView.addImages(attachments)
    }

    override fun showLoadingProgress(show: Boolean) {
        setRefreshing(show)
    }

    override fun onSenCommentClick(commentText: String) {
        presenter.sendComment(commentText)
    }

    override fun closeReplyClicked() {
        presenter.closeReplyClicked()
    }

    override fun closeEditClicked() {
        presenter.closeEditClicked(true)
    }

    override fun onAddAttachmentsClicked() {
        // At most 3 attachments: with 3 or more already held, an error shows instead of the image
        // picker.
        if (presenter.attachments.size >= 3) {
            showError("Не более трех изображений")
        } else {
            // The URI of the cropped image goes to the presenter.
            commentView.startImageAttaching { uri -> presenter.cropFinish(uri) }
        }
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        super.showAttachmentsLoading(show, index)
    }

    override fun hideAttachmentsInput() {
        commentView.isShownAttachments = false
    }

    override fun onClickShowPicture(attachments: List<Attachment>, index: Int) {
        (activity as? EventsActivity)?.showImages(ShowImagesSelector(attachments, index))
    }

    override fun showCommentInput(show: Boolean) {
        commentView.setVisibility(show)
    }

    /**
     * This screen shows no up button.
     */
    override fun showBtnUp(show: Boolean) {}

    override fun showEditMode(show: Boolean) {
        showEdit(show)
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        showOnboarding(onboardModel)
    }
}
