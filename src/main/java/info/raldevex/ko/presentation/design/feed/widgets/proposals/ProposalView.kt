/*
 * Feed widget that shows proposals as a horizontal card list behind a loading skeleton. Each card
 * is either a full proposal or a stub. Lists reach the view through setData, which goes through
 * the skeleton, or updateData, which goes straight to the adapter; the adapter diffs full
 * proposals by id. Card clicks log stats and open deep links, comments or sharing. A like tap
 * first updates the card's count and tint locally, then calls the controller, and that row is
 * rebound when the controller reports back.
 */
package info.raldevex.ko.presentation.design.feed.widgets.proposals

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.applySkeleton
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.app.DeepLinking.Processor
import info.raldevex.ko.data.model.database.isLike
import info.raldevex.ko.data.model.design.FeedProposalsController
import info.raldevex.ko.data.model.design.FeedProposalsController.Proposals
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewHorizontalCardsWidgetBinding
import info.raldevex.ko.databinding.ViewProposalItemBinding
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.invisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.customviews.ImageCompareView

class ProposalView(context: Context) :
    ABaseWidgetListView<Proposals, IProposalView, FeedProposalsController>(context, ViewHorizontalCardsWidgetBinding::class.java),
    IProposalView {

    /**
     * Wraps the base list with horizontal spacing of 16 between cards.
     */
    override fun provideRecycleView(): RecyclerView {
        return super.provideRecycleView().addSpaceItemDecoration(16, SpaceItemDecoration.SpaceOrientation.HORIZONTAL)
    }

	override fun bind(widget: FeedWidget) {
        // The skeleton uses three placeholder proposal item layouts and is handed to setupView
        // with the widget's proposals.
        val skeleton = provideRecycleView().applySkeleton(R.layout.view_proposal_item, 3, provideSkeletonConfig())
        setupView(widget.proposals(), skeleton)
	}

    override fun setData(data: List<Proposals>) {
        setDataWithSkeleton(data)

        // The scroll listener is added only when the controller carries stat metadata.
        controller().statMeta?.let {statMeta ->
            provideRecycleView().addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Reports the first horizontal scroll only once
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a positive dx counts, that is, movement toward later cards. The
                    // listener removes itself before logging, so later scrolls never reach it.
                    if (dx > 0) {
                        provideRecycleView().removeOnScrollListener(this)
                        StatHelper.oneShot(statMeta, "scroll")
                    }
                }
            })
        }
    }

    override fun updateData(data: List<Proposals>) {
        // Skips the skeleton path and lets the adapter diff against its current list; nothing
        // happens while the adapter is null.
        adapter?.submitList(data)
    }

    override fun provideDiffUtil() = object :
        DiffUtil.ItemCallback<Proposals>() {
        override fun areItemsTheSame(oldItem: Proposals, newItem: Proposals): Boolean {
            // Full proposals match by id, so an edited proposal is treated as a change and not as
            // a removal plus an insertion. Stubs and mixed pairs fall back to equality.
            return if (oldItem is Proposals.Item && newItem is Proposals.Item) oldItem.id == newItem.id
            else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Proposals, newItem: Proposals): Boolean {
            // Any difference reported by equals makes the adapter rebind that row.
            return oldItem == newItem
        }
    }

    /**
     * Rows whose itemView is not a ProposalItemView are skipped. The controller's like callback
     * refreshes the row at the holder's current bindingAdapterPosition, not the captured position,
     * so the right row is rebound even if the list shifted.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, data: List<Proposals>) {
        (viewHolder.itemView as? ProposalItemView)?.let { proposalItemView ->
            when (data[position]) {
                is Proposals.Item -> proposalItemView.bind(data[position] as Proposals.Item, deeplinkProcessor()) { controller().onLike(it) { adapter?.notifyItemChanged(viewHolder.bindingAdapterPosition) } }
                is Proposals.Stub -> proposalItemView.bind(data[position] as Proposals.Stub, deeplinkProcessor())
            }
        }
    }

    /**
     * All rows share one view type; the choice between item and stub layout happens at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(ProposalItemView(parent.context)) {}
    }

    /**
     * Card for one proposal. Because rows are recycled, both bind variants set the visibility of
     * the content and stub parts every time.
     */
    class ProposalItemView(context: Context) : ABaseView<ViewProposalItemBinding>(ViewProposalItemBinding::class.java, context) {

        private val binding: ViewProposalItemBinding
            get() = viewBinding

        fun bind(
            item: Proposals.Item,
            deeplinkProcessor: Processor,
            onLike: (Proposals.Item) -> Unit
        ) {
            binding.tvTitle.text = item.title
            // Leading and trailing whitespace is removed; a null subtitle stays null.
            binding.tvSubTitle.text = item.subTitle?.trimStart()?.trimEnd()
            binding.tvComments.text = item.commentsCount.toString()
            binding.tvDate.text = item.publishDate?.let { Utils.sFormatPeriod.format(it) }
            // The owner label shows only when isMine is exactly true; null counts as false.
            binding.cvLabel.visible(item.isMine == true)
            setImages(binding.icvImages, item.beforeImageUrl?.url, item.afterImageUrl?.url)

            binding.root.setThrottlingClick {
                StatHelper.logStat(item.statMeta, "click")
                deeplinkProcessor.deeplinkProcessing(
                    DeepLinking(context).setDeepLink(item.deeplink).intent
                )
            }
            binding.tvLikes.setThrottlingClickWithAnim {
                // The stat name comes from the state before toggling, so a tap on an already liked
                // proposal logs "unlike".
                StatHelper.logStat(item.statMeta, if (item.likes.isLike()) "unlike" else "like")
                changeLikeState(item)
                onLike(item)
            }
            binding.ivShare.setThrottlingClickWithAnim {
                StatHelper.logStat(item.statMeta, "share")
                item.shareInfo?.shareLink(context)
            }
            binding.tvComments.setThrottlingClickWithAnim {
                StatHelper.logStat(item.statMeta, "comment")
                ProposalDetailActivity.openComments(context, item.id)
            }

            // Applies the stored like count and tint. enableStub(false) shows the content again if
            // a stub bind had hidden it on this recycled view.
            setLikeState(item.likes?.likes, item.likes.isLike())
            enableStub(false)
        }

        fun bind(
            stub: Proposals.Stub,
            deeplinkProcessor: Processor
        ) {
            // Stub bind hides the content and shows the stub card; the stub click logs against the
            // stub's own stat metadata.
            enableStub(true)
            with(binding) {
                ivStub.setImage(stub.image)
                cvStub.setThrottlingClick {
                    StatHelper.logStat(stub.statMeta, "click")
                    deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(context).setDeepLink(stub.deeplink).intent
                    )
                }
            }
        }

        private fun enableStub(state: Boolean) {
            // invisible keeps llRoot's layout space, so a stub card keeps the height of a full
            // card; cvStub is gone whenever state is false.
            if (state) binding.llRoot.invisible()
            else binding.llRoot.visible()
            binding.cvStub.gone(!state)
        }

        private fun changeLikeState(item: Proposals.Item) {
            // Toggles from the item's current state. Example: a liked proposal with 5 likes shows
            // 4 in the icon colour, and an unliked one with 5 shows 6 in the accent colour. With
            // no likes object, both values are null.
            setLikeState(
                if (item.likes.isLike()) item.likes?.likes?.dec()
                else item.likes?.likes?.inc(),
                item.likes?.let { !it.isLike() }
            )
        }

        private fun setLikeState(likesCount: Int?, isLiked: Boolean?) {
            binding.tvLikes.text = likesCount.toString()
            // Only isLiked == true gives the accent tint; false and null both use the icon colour.
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvLikes,
                ColorStateList.valueOf(ContextCompat.getColor(context, if (isLiked == true) R.color.accent else R.color.icon))
            )
        }

        /**
         * New page views are created and attached on every bind. A missing URL is not loaded.
         * bound is set to 1f when only the before image exists, 0f when only the after image
         * exists, and 0.5f with the splitter visible when both exist.
         */
        private fun setImages(imageCompareView: ImageCompareView, beforeImageUrl: String? = null, afterImageUrl: String? = null) {
            val context = imageCompareView.context
            val view1 = CompareImagePageView(context)
            val view2 = CompareImagePageView(context)
            imageCompareView.view1 = view1
            imageCompareView.view2 = view2

            beforeImageUrl?.let {
                imageCompareView.image1.setImage(it, R.drawable.bg_image_placeholder)
            }
            afterImageUrl?.let {
                imageCompareView.image2.setImage(it, R.drawable.bg_image_placeholder)
            }

            if (beforeImageUrl != null && afterImageUrl == null) {
                imageCompareView.bound = 1f
                imageCompareView.visibleSplitter = false
            }
            if (beforeImageUrl == null && afterImageUrl != null) {
                imageCompareView.bound = 0f
                imageCompareView.visibleSplitter = false
            }
            if (beforeImageUrl != null && afterImageUrl != null) {
                imageCompareView.bound = 0.5f
                imageCompareView.visibleSplitter = true

                // Titles are set only when both images are shown; each page view shows the label
                // for its own side.
                view1.onFirst()
                view2.onSecond()
            }

            // Requests a redraw so the new bound and splitter settings take effect.
            imageCompareView.invalidate()
        }
    }

}
