/*
 * Shows a paging carousel of web widgets that advances by itself on a timer. bind sets the aspect
 * ratio and hands the model to init, which builds the adapter and, for more than one item, creates
 * a Timer and a page callback. Each page selection then calls runTimeout, which replaces the
 * pending TimerTask with one that moves to the next page after changeTimeout. Attaching to the
 * window restarts the Timer and detaching cancels it, so no page change is scheduled while the
 * view is off screen. Each page loads its image, logs a one-time show stat and sends clicks to a
 * deeplink or a web page.
 */
package info.raldevex.ko.presentation.main.feed.widgets

import android.util.AttributeSet
import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.WebWidget
import info.raldevex.ko.data.model.rest.WebWidgetCarousel
import info.raldevex.ko.databinding.ItemMainWebWidgetCarouselViewBinding
import info.raldevex.ko.databinding.WebWidgetCarouselPageViewBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.WebFragment
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView
import java.util.Timer
import java.util.TimerTask

class WebWidgetCarouselView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ItemMainWebWidgetCarouselViewBinding>(
    ItemMainWebWidgetCarouselViewBinding::class.java, context, attrs, defStyleAttr
) {
    private var data: WebWidgetCarousel? = null
    private var adapter: Adapter? = null
    // Null means auto-scroll is stopped, and runTimeout schedules nothing while it is null.
    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var pageListener: ViewPager2.OnPageChangeCallback? = null

    private val binding get() = viewBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollActive(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollActive(false)
    }

    fun bind(data: WebWidgetCarousel, processor: DeepLinking.Processor?) {
        binding.root.setPercent(data.ratio())
        init(data, processor)
    }

    // A cancelled Timer cannot be reused, so starting always creates a fresh one, and stopping
    // drops the reference before cancelling.
    private fun scrollActive(value: Boolean) {
        if (value) {
            if (timer != null) return
            // Nothing starts before the first bind; once data exists, the countdown resumes from
            // the current page.
            data?.let {
                timer = Timer()
                runTimeout(binding.viewPager, binding.viewPager.currentItem, it)
            }
        } else {
            val t = timer ?: return
            timer = null
            t.cancel()
        }
    }

    private fun init(data: WebWidgetCarousel, processor: DeepLinking.Processor?) {
        if (this.data == data) return
        this.data = data

        val pages = data.pages()
        val adapter = Adapter(pages, processor).also { this.adapter = it }
        binding.viewPager.adapter = adapter

        val count = this.adapter?.itemCount ?: 0
        // Only multi-item carousels get a Timer, so a single page never scrolls by itself.
        if (count > 1) {
            timer?.cancel()
            timer = Timer()
            runPageScroller(binding.viewPager, data)
        }

        binding.indicator.visible(count > 1)
        binding.indicator.setDotCount(pages.size)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Maps the adapter position onto the dot range; for example, with 3 pages,
                // position 7 maps to dot 1.
                val pageIndex = position % pages.size
                binding.indicator.setCurrentPosition(pageIndex)
            }
        })
    }

    private fun runPageScroller(pager: ViewPager2, data: WebWidgetCarousel) {
        val oldListener = pageListener
        // Removing the previous callback keeps a single scheduling listener, so each selection
        // starts exactly one countdown.
        oldListener?.let(pager::unregisterOnPageChangeCallback)

        val listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This also fires for swipes, so a manual page change restarts the countdown from
                // the new page.
                runTimeout(pager, position, data)
            }
        }
        pageListener = listener
        pager.registerOnPageChangeCallback(listener)
    }

    private fun runTimeout(pager: ViewPager2, pageIndex: Int, data: WebWidgetCarousel) {
        val count = adapter?.itemCount ?: return
        val timer = this.timer ?: return
        // A missing adapter, a stopped timer or an out-of-range index leaves nothing scheduled.
        if (pageIndex < 0 || pageIndex >= count) return

        this.task?.let {
            it.cancel()
            // purge drops the cancelled task from the Timer queue, so repeated page changes do not
            // pile up dead entries.
            timer.purge()
        }

        val task = object : TimerTask() {
            override fun run() {
                // Wraps to the first page after the last; for example, with count 3, page 2 goes
                // to 0.
                val nextIndex = (pageIndex + 1).let { if (it >= count) 0 else it }
                // Timer runs tasks on its own background thread, so the page change is posted
                // through App.handler.
                App.handler.post { pager.setCurrentItem(nextIndex, true) }
            }
        }
        // A changeTimeout of zero or less schedules nothing, so the carousel stays put until the
        // user swipes.
        if (data.changeTimeout > 0) timer.schedule(task, data.changeTimeout)

        this.task = task
    }

    internal class Adapter(
        data: List<WebWidget>,
        private val deeplinkProcessor: DeepLinking.Processor?
    ) : AListAdapter<WebWidget, RecyclerView.ViewHolder>() {
        init {
            carousel = data.size > 1
            this.data(data.toMutableList())
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val view = PageView(parent.context).apply {
                // -1 is MATCH_PARENT for width and height, and ViewPager2 requires its pages to
                // fill the pager.
                layoutParams = ViewGroup.LayoutParams(-1,-1)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PageView).bind(getItem(position), deeplinkProcessor)
        }
    }

    class PageView
    @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ABaseView<WebWidgetCarouselPageViewBinding>(
        WebWidgetCarouselPageViewBinding::class.java, context, attrs, defStyleAttr
    ) {
        companion object {
            /**
             * This list is shared by every PageView in the process, so on_show is logged once per
             * equal WebWidget for the process lifetime, not once per bind.
             */
            private val visitedData = mutableListOf<WebWidget>()
        }

        private val binding get() = viewBinding

        fun bind(data: WebWidget, processor: DeepLinking.Processor?) {
            // RESOURCE caches the decoded, transformed image on disk rather than the source data.
            Glide.with(context).load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.ivContent)

            binding.ivContent.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!visitedData.contains(data)) {
                        visitedData.add(data)
                        StatHelper.logStat(data.statMeta, "on_show")
                    }
                    // The listener removes itself, so the show check runs only on the first layout
                    // after bind.
                    binding.ivContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            val deeplink = data.getDeeplink(context)
            val webUrl = data.webUrl

            // A deeplink takes priority over webUrl, and with neither the click listener is
            // cleared here.
            if (deeplink != null) {
                setOnClickListener {
                    StatHelper.logStat(data.statMeta, "click")
                    // With a null processor, the click still logs the stat but does nothing else.
                    processor?.deeplinkProcessing(deeplink)
                }
            }

            else if (webUrl != null) setOnClickListener {
                StatHelper.logStat(data.statMeta, "click")
                WebFragment.show(
                    context = it.context,
                    link = webUrl,
                    call = object : AWebViewArgs() {
                        override fun getDeeplinkProcessor() = processor
                    }
                )
            }
            else setOnClickListener(null)
        }
    }
}
