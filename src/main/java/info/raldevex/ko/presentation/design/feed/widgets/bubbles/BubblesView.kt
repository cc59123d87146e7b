/*
 * Shows the feed's bubbles widget as a horizontal RecyclerView with a diffing ListAdapter. bind
 * hands the widget's bubbles controller to setupView, and the controller's items arrive through
 * setData. Each row binds its item with controller() and deeplinkProcessor(), so taps on a row go
 * straight to the controller. The list that the controller submits next then redraws the row. The
 * item's isLoaded and isDeleting flags choose which parts of a row show.
 */
package info.raldevex.ko.presentation.design.feed.widgets.bubbles

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewBubbleItemBinding
import info.raldevex.ko.databinding.ViewBubblesBinding
import info.raldevex.ko.domain.injections.IDependencyProvider
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.invisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Row of prompts ("bubbles"). A tap opens the bubble's deep link and reports it viewed; the close
 * mark turns the bubble into a trash button for a few seconds (FeedBubblesController), and a tap
 * on the trash hides the bubble for good.
 */
class BubblesView(context: Context) :
    ABaseWidgetView<IBubblesView, FeedBubblesController>(context, ViewBubblesBinding::class.java),
    IBubblesView {

    private val binding get() = viewBinding as ViewBubblesBinding

    /**
     * One adapter for the widget's lifetime; only its list changes.
     */
    private val adapter = BubblesAdapter()

    init {
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Puts an 8 dp gap between neighbouring bubbles along the row.
        binding.rvList.addSpaceItemDecoration(8, SpaceItemDecoration.SpaceOrientation.HORIZONTAL)
        binding.rvList.adapter = adapter
    }

    override fun bind(widget: FeedWidget) {
        setupView(widget.bubbles())
    }

    override fun setData(items: List<FeedBubblesController.Item>, provider: IDependencyProvider) {
        // submitList diffs against the current list in the background, then updates only the rows
        // that changed.
        adapter.submitList(items)
    }

    private inner class BubblesAdapter :
        ListAdapter<FeedBubblesController.Item, RecyclerView.ViewHolder>(object :
            DiffUtil.ItemCallback<FeedBubblesController.Item>() {
            /**
             * The variant identifies a bubble. A bubble that turns loaded or deleting therefore
             * keeps its row and is only rebound.
             */
            override fun areItemsTheSame(
                oldItem: FeedBubblesController.Item,
                newItem: FeedBubblesController.Item,
            ) = oldItem.variant == newItem.variant

            /**
             * Any difference by equals rebinds the row, which is how a changed isLoaded or
             * isDeleting reaches bind.
             */
            override fun areContentsTheSame(
                oldItem: FeedBubblesController.Item,
                newItem: FeedBubblesController.Item,
            ) = oldItem == newItem
        }) {

        // Each row is a new BubbleItemView in an anonymous holder; the view itself does the
        // binding.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(BubbleItemView(parent.context)) {}

        // controller() and deeplinkProcessor() are read on every bind rather than stored in the
        // row.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as BubbleItemView).bind(getItem(position), controller(), deeplinkProcessor())
        }
    }

    class BubbleItemView(context: Context) :
        ABaseView<ViewBubbleItemBinding>(ViewBubbleItemBinding::class.java, context) {

        fun bind(
            item: FeedBubblesController.Item,
            controller: FeedBubblesController,
            processor: DeepLinking.Processor,
        ) = with(viewBinding) {
            // Until its own endpoint answered, a bubble shows only the loading mark.
            if (!item.isLoaded) {
                lavLoading.visible()
                llContent.invisible()
                lavClose.gone()
                ivTrash.gone()
                // A recycled row may still carry a loaded bubble's listener, so the card's click
                // is cleared while loading.
                cvContent.setOnClickListener(null)
                return@with
            }
            lavLoading.gone()
            llContent.visible()
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            // While isDeleting is true the close mark hides and the trash shows; otherwise the
            // close mark shows and the trash hides.
            lavClose.gone(item.isDeleting)
            ivTrash.visible(item.isDeleting)

            // The close mark only asks the controller to put the bubble into its deleting state;
            // the bubble is removed only by a later tap on the trash or the card.
            lavClose.setThrottlingClickWithAnim {
                StatHelper.logStat(item.statMeta, "close")
                controller.setBubbleToDelete(item)
            }
            ivTrash.setThrottlingClickWithAnim {
                StatHelper.logStat(item.statMeta, "delete")
                controller.deleteBubble(item)
            }
            // While the bubble is deleting, a tap on the card deletes it instead of opening it,
            // and no click stat is logged.
            cvContent.setThrottlingClickWithAnim {
                if (item.isDeleting) {
                    controller.deleteBubble(item)
                    return@setThrottlingClickWithAnim
                }
                StatHelper.logStat(item.statMeta, "click")
                controller.markBubbleViewed(item)
                // A bubble without a deeplink still logs the click and is marked viewed, but opens
                // nothing.
                item.deeplink?.let {
                    processor.deeplinkProcessing(DeepLinking(context).setDeepLink(it).intent)
                }
            }
        }
    }
}
