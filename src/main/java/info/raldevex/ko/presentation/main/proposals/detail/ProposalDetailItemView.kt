/*
 * Renders one proposal as a detail list item, with bind filling the author or group header,
 * category, status chip and progress, linked message text, attachments, answer list, map preview,
 * favorite, rating and publication state from a single Proposal. The bound proposal is kept in a
 * field so that showLikeState, updateFavoriteState and setupAnswers can later redraw their parts
 * without a full rebind. answerStatus is the toggle shared by bind's show-answers click handler
 * and setupAnswers. pictureClickListener, viewport, onShowing and onEvaluated are read while bind
 * runs, so they must be set before it, while the like and share callbacks are only read at click
 * time.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.databinding.ProposalDetailItemViewBinding
import info.raldevex.ko.presentation.common.ComparePageView
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.widgets.my_village.VillageStringMapper
import info.raldevex.ko.presentation.main.proposals.edit.MapFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.DateFormatter
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

@SuppressLint("ViewConstructor")
class ProposalDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ProposalDetailItemViewBinding>(ProposalDetailItemViewBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<Proposal> {

    /**
     * Copied into each new answers adapter during bind and read again by the attachment thumbnails
     * at click time, so a later change reaches the thumbnails but not the current adapter.
     */
    var pictureClickListener: PictureClickListener? = null

    /**
     * Passed with onShowing to the ProposalResponseListAdapter constructor on every bind; a new
     * value only takes effect after the next bind.
     */
    var viewport: View? = null

    var onShowing: ((View, Boolean) -> Unit)? = null

    /**
     * Invoked from the like icon's click handler, so it may be assigned after bind.
     */
    var onProposalLikeClicked: (() -> Unit)? = null
    var onShareClicked: ((Context) -> Unit)? = null

    /**
     * Receives the Proposal captured by the bind that set the listener; updateFavoriteState
     * redraws the star from the stored proposal.
     */
    var onChangeFavoriteStatus: ((Proposal) -> Unit)? = null

    /**
     * Attached to the rating widget only when bind sees isNeedRating, so assigning it later
     * requires another bind.
     */
    var onEvaluated: ((Int) -> Unit)? = null

    /**
     * Stays null until the first bind; until then setupAnswers returns early and showLikeState
     * shows zero likes.
     */
    private var proposal: Proposal? = null
    /**
     * bind never resets this field, so the show or hide state carries over to the next bind of the
     * same view instance.
     */
    private var answerStatus: AnswerStatus = AnswerStatus.Showing

    /**
     * Lazy, so the marker resource is only loaded the first time a proposal with a geo position is
     * shown.
     */
    private val mapMarker: ImageProvider by lazy {
        ImageProvider.fromResource(context, R.drawable.ic_map_marker)
    }

    private val binding: ProposalDetailItemViewBinding
        get() = viewBinding

    /**
     * showAttachments casts view1 and view2 to ComparePageView, which relies on both pages being
     * installed here.
     */
    init {
        with(binding.icImageAttachment) {
            setView1(ComparePageView(context))
            setView2(ComparePageView(context))
        }
    }

    override fun bind(item: Proposal, onClickListener: OnClickListener?) {
        proposal = item

        showAttachments(item)
        // Group proposals hide the avatar and put VillageStringMapper's text for childrenCount in
        // the author line.
        item.groupProposal?.let { group ->
            binding.apply {
                tvGroupProposal.visibility = View.VISIBLE
                ivAvatar.visibility = View.GONE
                tvAuthorName.text = VillageStringMapper().getCorrectString(group.childrenCount)
            }
        } ?: run {
            binding.apply {
                // Only a non-null author whose itsMe is false shows a name; a null author gives
                // null == false, which is false, so it falls back to the self_author text just
                // like itsMe == true.
                if (item.author?.itsMe == false) {
                    tvAuthorName.text = item.author?.fullName()
                } else {
                    tvAuthorName.setText(R.string.self_author)
                }
                tvGroupProposal.visibility = View.GONE
                ivAvatar.visibility = View.VISIBLE
                // Set before the Glide request so the avatar shows the placeholder straight away.
                ivAvatar.setImageResource(R.drawable.ic_avatar_placeholder)
                Glide.with(context)
                    .load(item.author?.avatar)
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .circleCrop()
                    .into(ivAvatar)
            }
        }
        // A missing category clears both the pending image request and the label, so a reused view
        // does not keep the previous category.
        item.category?.let { category ->
            Glide.with(context).load(category.icon).into(binding.ivCategoryImage)
            binding.tvCategoryType.text = category.name
        } ?: run {
            Glide.with(context).clear(binding.ivCategoryImage)
            binding.tvCategoryType.text = ""
        }
        // Default pattern; status ids 0, 1 and 4 replace it below with prefixed patterns.
        var formattedDate = DateFormatter.dateFormatToString(item.lastStatusUpdatedAt, "d MMM")
        val fullDate = DateFormatter.dateFormatToString(item.dateAt, "dd.MM.yyyy")
        // Private proposals pass -1, which setCommentCount treats as hiding the comment header.
        setCommentCount(
            if (item.isPrivate) {
                -1
            } else {
                item.commentsCount
            }
        )
        binding.proposalText.text = item.message
        // Linkify scans the text already set, so it has to run after the message is assigned.
        Linkify.addLinks(binding.proposalText, Linkify.WEB_URLS)
        binding.proposalText.setLinkTextColor(
            ContextCompat.getColor(context, R.color.text_blue_link)
        )
        binding.tvProposalType.text = item.type?.name ?: ""

        binding.llShare.setVisibility(item.canShare)
        binding.llShare.setOnClickListener {
            onShareClicked?.invoke(context)
        }
        // Status id 0 hides the progress bar again below, whatever the privacy flag says.
        binding.proposalProgress.visible(!item.isPrivate)
        // Reset to visible on every bind because status id 0 hides it; without this, a reused view
        // would keep the chip hidden.
        binding.flStatus.setVisibility(true)
        // Ids 2, 3 and 5 fill the third bar, 4 the second and 1 the first, while 0 hides progress
        // and chip. Unknown ids leave the progress bar as it was and use the under-consideration
        // color.
        val colorId = when (item.status().id) {
            0 -> {
                binding.proposalProgress.visibility = View.GONE
                formattedDate = DateFormatter.dateFormatToString(item.lastStatusUpdatedAt, "от d MMM")
                binding.flStatus.setVisibility(false)
                R.color.proposal_status_color_under_consideration
            }

            1 -> {
                binding.proposalProgress.setFirstBar(item.status().name)
                formattedDate = DateFormatter.dateFormatToString(item.lastStatusUpdatedAt, "с d MMM")
                R.color.proposal_status_color_under_consideration
            }

            2 -> {
                binding.proposalProgress.setThirdBar(item.status().name)
                R.color.proposal_status_color_decided
            }

            3 -> {
                binding.proposalProgress.setThirdBar(item.status().name)
                R.color.proposal_status_color_refused
            }

            4 -> {
                binding.proposalProgress.setSecondBar(item.status().name)
                formattedDate = DateFormatter.dateFormatToString(item.lastStatusUpdatedAt, "с d MMM")
                R.color.proposal_status_color_accepted
            }

            5 -> {
                binding.proposalProgress.setThirdBar(item.status().name)
                R.color.proposal_status_color_explained
            }

            else -> {
                R.color.proposal_status_color_under_consideration
            }
        }
        // The tint is applied even when status id 0 has hidden the chip.
        binding.flStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorId))

        // The status name and formatted date are joined by one space; for id 1 this uses the "с d
        // MMM" pattern.
        val statusText = "${item.status().name} $formattedDate"
        binding.tvProposalStatus.text = statusText
        binding.tvDatePublished.text = fullDate
        // A new layout manager and adapter are built on every bind; nested scrolling is off so the
        // list scrolls with its parent.
        binding.rvAnswerList.layoutManager = LinearLayoutManager(context)
        binding.rvAnswerList.isNestedScrollingEnabled = false
        binding.rvAnswerList.setHasFixedSize(true)
        binding.rvAnswerList.adapter =
            ProposalResponseListAdapter(viewport, onShowing).apply {
                item.proposalResponses?.let { add(it) }
                pictureClickListener = this@ProposalDetailItemView.pictureClickListener
            }
        // Hidden first, then setupAnswers decides its visibility from answerStatus and the
        // response count.
        binding.rvAnswerList.setVisibility(false)
        setupAnswers()

        // === RATING ===
        showLikeState()

        binding.ivLikeComment.setOnClickListener {
            onProposalLikeClicked?.invoke()
        }

        // Toggles answerStatus; the statistic is logged only on a switch from Hidden to Showing,
        // with the id, type and category of the proposal captured at bind.
        binding.llShowAnswers.setOnClickListener {
            val awName = if (item.isMy) {
                "Сообщения. Мои. Просмотр ответа  (М)"
            } else {
                "Сообщения. Другие. Просмотр ответа (М)"
            }
            answerStatus = if (answerStatus == AnswerStatus.Showing) {
                AnswerStatus.Hidden
            } else {
                StatHelper.logStat(
                    awName, StatAttr()
                        .put("ID сообщения", item.id)
                        .put("вид собщения", item.type?.name)
                        .put("категория", item.category?.name)
                )
                AnswerStatus.Showing
            }
            setupAnswers()
        }

        // The map container is hidden by default and shown only when a geo position exists.
        binding.customMapView.onStart()
        binding.cvMapContainer.visibility = View.GONE
        item.geoPosition?.let { geoPosition ->
            binding.cvMapContainer.visibility = View.VISIBLE

            // Point takes latitude then longitude; the camera below uses zoom 15 with zero azimuth
            // and tilt.
            val point = Point(geoPosition.lat, geoPosition.lng)
            with(binding.customMapView.map.mapObjects) {
                clear() // Remove all old icon
                addPlacemark(point, mapMarker) // Add new icon
            }

            binding.customMapView.map.move(
                CameraPosition(point, 15.0f, 0.0f, 0.0f)
            )
        }
        // The overlay opens the full map for the captured proposal; with no geo position a tap
        // does nothing.
        binding.vMapLocker.setOnClickListener { view ->
            item.geoPosition?.let { geoPosition ->
                MapFragment.show(view.context, geoPosition.lat, geoPosition.lng)
            }
        }

        with(binding.fvFavorites) {
            isActive = item.isFavorite
            setOnClickListener {
                this@ProposalDetailItemView.onChangeFavoriteStatus?.invoke(item)
            }
        }
        // The evaluate listener is set only when a callback exists; hidden widgets get no
        // listener.
        with(binding.evProposal) {
            if (item.isNeedRating) {
                this@with.visibility = View.VISIBLE
                this@ProposalDetailItemView.onEvaluated?.let { action ->
                    setOnEvaluateListener(action)
                }
            } else {
                this@with.visibility = View.GONE
            }
        }
        // Published proposals show the view counter, while unpublished ones show a marker whose
        // tap shows a toast.
        if (item.isPublished) {
            binding.llViewsCounter.visible(true)
            binding.llUnPublished.visible(false)
            binding.tvViewsCount.text = item.viewsCount.toString()
        } else {
            binding.llUnPublished.visible(true)
            binding.llViewsCounter.visible(false)
            binding.llUnPublished.setOnClickListener {
                toast("Это сообщение НЕ видят другие пользователи")
            }
        }
    }

    @Synchronized
    private fun getYandexMapUrl(latitude: Double, longitude: Double): String {
        return "https://static-maps.yandex.ru/1.x/?l=map&ll=$longitude,$latitude&z=18&size=650,450&pt=$longitude,$latitude,pm2rdl"
    }

    /**
     * Reads the stored proposal. A count of 0 uses INVISIBLE rather than GONE, so the text keeps
     * its space, and the highlighted icon appears only for LikeStatus.Like.
     */
    fun showLikeState() {
        val likeStatus: LikeStatus? = proposal?.likesStatistic?.likeStatus
        val likesCount: Int = proposal?.likesStatistic?.likes ?: 0

        binding.tvCountLikes.text = likesCount.toString()
        binding.tvCountLikes.visibility = if (likesCount > 0) View.VISIBLE else View.INVISIBLE
        val icon: Drawable? = ResourcesCompat.getDrawable(
            resources, if (likeStatus == LikeStatus.Like) {
                R.drawable.ic_comment_like_my
            } else {
                R.drawable.ic_comment_like
            }, null
        )
        binding.ivLikeComment.setImageDrawable(icon)
    }

    /**
     * A null proposal or a false flag both draw the inactive state, so the caller must update the
     * stored proposal's flag before calling this.
     */
    fun updateFavoriteState() {
        with(binding.fvFavorites) {
            isActive = proposal?.isFavorite == true
        }
    }

    /**
     * For example, 3 responses while Showing shows the list and the hide plural for 3; 0 responses
     * hide the toggle row entirely.
     */
    fun setupAnswers() {
        val p = proposal ?: return
        val buttonTextRes: Int
        val responsesCount = p.proposalResponses?.size ?: 0

        binding.llShowAnswers.setVisibility(responsesCount > 0)

        when (answerStatus) {
            AnswerStatus.Showing -> {
                buttonTextRes = R.plurals.plurals_count_answers_hide
                binding.rvAnswerList.setVisibility(true)
            }

            else -> {
                buttonTextRes = R.plurals.plurals_count_answers_show
                binding.rvAnswerList.setVisibility(false)
            }
        }
        binding.tvAnswerCount.text = resources.getQuantityString(buttonTextRes, responsesCount, responsesCount)
    }

    /**
     * Resets every image view first so a reused view shows no stale images, then returns early
     * when there are no images.
     */
    private fun showAttachments(proposal: Proposal) {
        binding.clImageContainer.gone()
        binding.rsvImages.gone()
        binding.image1.gone()
        binding.image2.gone()
        binding.image3.gone()
        val images: List<Attachment> = proposal.images ?: emptyList()
        if (images.isEmpty()) return
        binding.rsvImages.visible(true)
        var isCompareShowed = false
        var afterImages: List<Attachment> = proposal.getAfterImages()
        var afterIndex = 0
        // In debug builds the second image stands in for a missing "after" image
        if (afterImages.isEmpty() && App.isDebug && images.size > 1) {
            afterImages = images
            afterIndex = 1
        }
        if (afterImages.isNotEmpty()) {
            isCompareShowed = true
            binding.clImageContainer.visible(true)
            (binding.icImageAttachment.view1 as ComparePageView).onFirst()
            (binding.icImageAttachment.view2 as ComparePageView).onSecond()
            Glide.with(context)
                .load(images[0].preview)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.icImageAttachment.image1)
            Glide.with(context)
                .load(afterImages[afterIndex].preview)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.icImageAttachment.image2)
        }
        // Repeats the visibility choice so the container is shown exactly when the compare was
        // filled.
        binding.clImageContainer.visible(isCompareShowed)
        // Only the first three images get thumbnails, each using preview and falling back to
        // original; a click still passes the whole list and its index.
        images.mapIndexed { index, attachment ->
            when (index) {
                0 -> binding.image1
                1 -> binding.image2
                2 -> binding.image3
                else -> null
            }?.apply {
                visible()
                val url = attachment.preview ?: attachment.original
                bind(url)
                setOnClickListener {
                    this@ProposalDetailItemView.pictureClickListener?.onClickShowPicture(images, index)
                }
            }
        }
    }

    /**
     * A negative count hides the header and returns before the count text and margins are touched.
     */
    fun setCommentCount(count: Int) {
        if (count < 0) {
            binding.tvNewsCommentTitle.visible(false)
            return
        }
        binding.tvNewsCommentTitle.visible(true)

        binding.tvNewsCommentCount.text = count.toString()

        binding.tvNewsCommentTitle.text = if (count == 0) {
            "Комментариев нет. Будьте первыми!"
        } else {
            "Комментарии"
        }

        (binding.cvContent.layoutParams as ViewGroup.MarginLayoutParams?)?.let { params ->
            val start: Int
            val top: Int
            val end: Int
            val bottom: Int

            val margin: Int = dpToPx(16)
            start = margin
            top = margin
            end = margin
            // With 0 comments the card keeps an 8dp bottom margin; otherwise -8dp pulls the next
            // content up under the card.
            bottom = if (count == 0) {
                dpToPx(8)
            } else {
                dpToPx(-8)
            }
            params.setMargins(start, top, end, bottom)
        }
    }
}
