/*
 * Runs the feed's card pager. A ViewPager2 has an adapter that reads the items field, a row of dot
 * views mirrors the current page, and an AutoScroller turns the pages. setData takes new items: it
 * swaps the list, hides the skeleton image and refreshes the adapter and the dots. It then
 * restarts the scroller from the current page when there are two or more items. The page callback
 * keeps the scroller's index and the dots in step with every page change. Attach and detach
 * restart and stop the scroller.
 */
package info.raldevex.ko.presentation.design.feed.widgets.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedPagerController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewCardsPagerWidgetBinding
import info.raldevex.ko.databinding.ViewPagerItemBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Cards pager of the feed: one image card a page, a dot a page below, and pages turning by
 * themselves every changeTimeout ms (AutoScroller.DEFAULT_CHANGE_TIMEOUT when the server sets none).
 * A swipe by the user restarts the countdown.
 */
class PagerView(context: Context) :
    ABaseWidgetView<IPagerView, FeedPagerController>(context, ViewCardsPagerWidgetBinding::class.java),
    IPagerView {

    private val binding get() = viewBinding as ViewCardsPagerWidgetBinding

    /**
     * Holds the page index that setData, the page callback and attach/detach all read or write.
     */
    private val autoScroller = AutoScroller()

    /**
     * The adapter reads this field on every call, so it is replaced before the adapter is
     * notified.
     */
    private var items: List<FeedPagerController.Item> = emptyList()

    init {
        binding.vpItems.adapter = PagerAdapter()
        binding.vpItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Writing the page back lets the next automatic turn continue from wherever the
                // user left the pager.
                autoScroller.currentItemIndex = position
                selectIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Only a user drag counts here; a smooth page change made through currentItem
                // settles without a dragging state, so automatic turns do not pause themselves.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    autoScroller.pauseThenResume()
                }
            }
        })
    }

    override fun bind(widget: FeedWidget) {
        setupView(widget.pager())
    }

    override fun setData(items: List<FeedPagerController.Item>) {
        this.items = items
        binding.ivSkeleton.gone()
        // The list is swapped outright with no diff, so the whole data set is reported as changed.
        binding.vpItems.adapter?.notifyDataSetChanged()
        setIndicators(items.size)
        autoScroller.stop()
        // The scroller is stopped first and then seeded from the pager's current page, which
        // ViewPager2 may carry over from the previous list.
        autoScroller.currentItemIndex = binding.vpItems.currentItem
        // With 0 or 1 item the scroller stays stopped.
        if (items.size > 1) {
            // Falls back to the default both when there is no controller and when it has no
            // changeTimeout.
            val interval = controller?.changeTimeout ?: AutoScroller.DEFAULT_CHANGE_TIMEOUT
            // Setting currentItem fires onPageSelected, which writes the new index back into the
            // scroller and moves the active dot.
            autoScroller.start(items.size, interval) { binding.vpItems.currentItem = it }
        }
    }

    private fun setIndicators(count: Int) {
        val container = binding.llPagerIndicator
        // Old dots are removed first, so the dot count always equals the item count.
        container.removeAllViews()
        // A single page needs no dots.
        container.gone(count < 2)
        if (count < 2) return
        // Example: 6 dp dots with 3 dp margins on each side put the dots' centres 12 dp apart.
        val size = dpToPx(6)
        repeat(count) {
            container.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    marginStart = size / 2
                    marginEnd = size / 2
                }
            })
        }
        // The dots are coloured at once, because a list change need not fire onPageSelected.
        selectIndicator(binding.vpItems.currentItem)
    }

    private fun selectIndicator(position: Int) {
        val container = binding.llPagerIndicator
        // Only the dot at position is active; a position past the last dot leaves all the dots
        // inactive.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).setBackgroundResource(
                if (i == position) R.drawable.bg_pager_indicator_active else R.drawable.bg_pager_indicator_inactive
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes turning pages when the widget is back in a window.
        autoScroller.restart()
    }

    override fun onDetachedFromWindow() {
        // Stopped before super, so no turn is scheduled for a detached pager.
        autoScroller.stop()
        super.onDetachedFromWindow()
    }

    private inner class PagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(PagerItemView(parent.context).apply {
                // ViewPager2 requires pages that fill it (match_parent) and throws otherwise.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PagerItemView).bind(items[position], deeplinkProcessor())
        }

        override fun getItemCount(): Int = items.size
    }

    class PagerItemView(context: Context) :
        ABaseView<ViewPagerItemBinding>(ViewPagerItemBinding::class.java, context) {

        fun bind(item: FeedPagerController.Item, deeplinkProcessor: DeepLinking.Processor) {
            with(viewBinding) {
                ivImage.setImage(item.image)
                // The listener is set again on every bind, so a recycled page opens the item it
                // now shows.
                ivImage.setThrottlingClickWithAnim {
                    StatHelper.logStat(item.statMeta, "click")
                    item.deeplink?.let {
                        deeplinkProcessor.deeplinkProcessing(DeepLinking(context).setDeepLink(it).intent)
                    }
                }
            }
        }
    }
}
