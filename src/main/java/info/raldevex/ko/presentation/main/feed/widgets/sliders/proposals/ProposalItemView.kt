/*
 * Renders one proposal card in the feed's proposals slider from a Proposal, using the
 * ItemMainWidgetProposalsItemBinding supplied by ABaseCardView. bind routes clicks on the card,
 * the comments row and the attachments row to showDetails, which logs a statistic and opens
 * ProposalDetailActivity; bind also fills the text, like count, share and favorite state. Like,
 * share and favorite actions go out through the three callback properties, which the owner assigns
 * before bind. showAttachments shows the first image and, when there are "after" images, switches
 * the image widget to a two-image comparison with a splitter.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.databinding.ItemMainWidgetProposalsItemBinding
import info.raldevex.ko.presentation.common.ComparePageView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.ABaseCardView
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.DateFormatter

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class ProposalItemView : ABaseCardView {

    private val binding: ItemMainWidgetProposalsItemBinding
        get() = viewBinding as ItemMainWidgetProposalsItemBinding

    /**
     * Captured once from the inflated layout at construction, before any bind, so a reused view
     * can restore the layout's own line limits and label visibility after it has shown a group
     * proposal.
     */
    private val defaultMessageMaxLines = binding.tvMessage.maxLines
    private val defaultMessageMinLines = binding.tvMessage.minLines
    private val defaultGroupProposalVisibility = binding.tvGroupProposal.visibility

    var onLikeClicked: ((action: ActionLike) -> Unit)? = null

    var onShareClickListener: ProposalsListAdapter.OnItemClickListener? = null

    var onChangeFavoriteStatus: ((proposal: Proposal) -> Unit)? = null

    init {
        binding.icImageAttachment
            .setView1(ComparePageView(context))
            .setView2(ComparePageView(context))
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: Proposal) {
        binding.cardView.setThrottlingClick {
            showDetails(data)
        }
        binding.llComments.setThrottlingClick {
            val comment: Comment? = data.comments?.firstOrNull()
            showDetails(data, comment)
        }

        binding.llAttachments.setThrottlingClick {
            showDetails(data)
        }

        // Without statistics, the like count and icon keep whatever an earlier bind set.
        data.likesStatistic?.also { setStatistic(it) }

        // The like click is attached only if onLikeClicked is already set when bind runs. The
        // ActionLike carries a callback that repaints the counter with the returned statistic, or
        // shows a toast when the statistic comes back null.
        onLikeClicked?.also { action ->
            binding.ivLikeComment.setOnClickListener {
                action.invoke(
                    ActionLike(data.id.toInt(), EntityType.Proposal, LikeStatus.Like) { statistic ->
                        if (statistic != null) setStatistic(statistic)
                        else toast("Ошибка")
                    }
                )
            }
        }

        // A group proposal shows its label and pins the message to exactly three lines. The else
        // branch restores the captured defaults, so a recycled view does not keep those settings.
        if (data.groupProposal != null) {
            binding.tvGroupProposal.visibility = View.VISIBLE
            binding.tvMessage.maxLines = 3
            binding.tvMessage.minLines = 3
        } else {
            binding.tvGroupProposal.visibility = defaultGroupProposalVisibility
            binding.tvMessage.maxLines = defaultMessageMaxLines
            binding.tvMessage.minLines = defaultMessageMinLines
        }

        binding.tvProposalType.text = data.type?.name ?: ""
        val dateCreatePublished =
            DateFormatter.dateFormatToString(data.dateAt, "dd.MM.yyyy")

        binding.llShare.visible(data.canShare)
        binding.llShare.setOnClickListener { onShareClickListener?.onClicked(data) }

        showAttachments(data)
        binding.tvDatePublished.text = dateCreatePublished
        binding.tvCommentsCount.text = "${data.commentsCount}"
        binding.tvMessage.text = data.message
        binding.fvFavorites.isActive = data.isFavorite
        // The icon is flipped locally right after the callback, without waiting for any result
        // from it.
        binding.fvFavorites.setOnClickListener {
            onChangeFavoriteStatus?.invoke(data)
            binding.fvFavorites.isActive = !binding.fvFavorites.isActive
        }
    }

    private fun setStatistic(statistic: EntityLikesStatistic) {
        binding.tvCountLikes.text = statistic.likes.toString()
        binding.tvCountLikes.visibility =
            if (statistic.likes > 0) View.VISIBLE else View.INVISIBLE

        binding.ivLikeComment.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (statistic.likeStatus == LikeStatus.Like) R.drawable.ic_comment_like_my
                else R.drawable.ic_comment_like,
                null
            )
        )
    }

    /**
     * A comment is passed only from the comments row, as the proposal's first comment, or null
     * when the list is null or empty. The same category, type and status strings, blank when
     * missing, go to both the statistic and the detail screen.
     */
    private fun showDetails(proposal: Proposal, comment: Comment? = null) {
        val proposalTopic = proposal.category?.name ?: ""
        val proposalType = proposal.type?.name ?: ""
        val proposalStatus = proposal.status?.name ?: ""
        StatHelper.logStat(
            "Открытие слайдера сообщений с ленты (М)", StatAttr()
                .put("вид сообщения", proposalType)
                .put("категория", proposalTopic)
                .put("статус сообщения", proposalStatus)
                .put("ID сообщения", proposal.id),
        )
        ProposalDetailActivity.open(
            context,
            proposal.id,
            proposalTopic,
            proposalType,
            proposalStatus,
            comment,
            false,
            false,
            true
        )
    }

    private fun showAttachments(proposal: Proposal) {
        val attachments: List<Attachment> = proposal.images ?: emptyList()

        binding.tvAttachmentsCount.text = "${attachments.size}"

        // The border is shown by default and is hidden again only when a before/after pair is
        // displayed below.
        binding.flBorder.visible(true)
        binding.icImageAttachment.also { layout ->
            if (attachments.isEmpty()) {
                // With no images, the whole comparison widget is hidden and the rest of the method
                // is skipped.
                layout.visible(false)
                return
            }

            layout.visible(true)

            Glide.with(context)
                .load(attachments[0].preview)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.icImageAttachment.image1)

            (binding.icImageAttachment.view1 as ComparePageView)
                .hide()

            // Starts in single-image mode, with bound 1f and no splitter; the comparison branch
            // below changes both.
            binding.icImageAttachment.bound = 1f
            binding.icImageAttachment.visibleSplitter = false

            // In debug builds without "after" images, the second image of the proposal is shown instead
            var isTest = false
            // Falls back to the proposal's own images only in debug builds with at least two of
            // them. isTest then makes the second slot load index 1, because index 0 is already in
            // the first slot. Example: in a debug build with three images and no after images,
            // image1 gets images[0], image2 gets images[1], and bound becomes 0.5.
            val afterAttachments: List<Attachment> =
                proposal.getAfterImages()
                    .ifEmpty {
                        if (App.isDebug && attachments.size > 1) {
                            isTest = true
                            attachments
                        } else emptyList()
                    }

            if (afterAttachments.isNotEmpty()) {
                (binding.icImageAttachment.view1 as ComparePageView)
                    .onFirst()
                (binding.icImageAttachment.view2 as ComparePageView)
                    .onSecond()

                binding.icImageAttachment.bound = .5f
                binding.icImageAttachment.visibleSplitter = true

                Glide.with(context)
                    .load(afterAttachments[if (isTest) 1 else 0].preview)
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(binding.icImageAttachment.image2)

                binding.flBorder.visible(false)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ItemMainWidgetProposalsItemBinding::class.java,
        context,
        attrs,
        defStyleAttr,
    )
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
