/*
 * Shows a horizontal list of video cards for one feed widget. bind hands the widget's videos
 * controller and a skeleton-wrapped recycler view to setupView. setData passes each list to
 * setDataWithSkeleton and, when the controller has stat metadata, attaches a listener that logs
 * one scroll stat on the first rightward scroll. Each row is a VideosItemView showing an image, a
 * view count and a badge for unseen items. A click logs a stat and opens the item's deep link, and
 * closing the opened screen calls the controller's refresh.
 */
package info.raldevex.ko.presentation.design.feed.widgets.videos

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.applySkeleton
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedVideosController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewHorizontalCardsWidgetBinding
import info.raldevex.ko.databinding.ViewVideoItemBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

/** Отображение списка видео */
class VideosView(context: Context) : ABaseWidgetListView<FeedVideosController.Item, IVideosView, FeedVideosController>(
        context,
        bindingClass = ViewHorizontalCardsWidgetBinding::class.java
), IVideosView {

    /**
     * The skeleton uses five placeholder copies of the video item layout.
     */
    override fun bind(widget: FeedWidget) {
        setupView(
                widget.videos(),
                provideRecycleView().applySkeleton(
                        R.layout.view_video_item,
                        5,
                        provideSkeletonConfig()
                )
        )
    }

    /**
     * Cards are spaced 4 dp apart along the horizontal axis.
     */
    override fun provideRecycleView(): RecyclerView = super.provideRecycleView().addSpaceItemDecoration(
            spaceDp = 4,
            orientation = SpaceItemDecoration.SpaceOrientation.HORIZONTAL
    )

    /**
     * Only holders from onCreateViewHolder contain a VideosItemView, and the as? cast skips any
     * other holder; the !! throws if the list has null at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<FeedVideosController.Item>) {
        (holder.itemView as? VideosItemView)?.bind(
                data[position]!!,
                deeplinkProcessor(),
                controller()::refresh
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                    VideosItemView(parent.context)
            ) {}

    override fun setData(list: List<FeedVideosController.Item>) {
        setDataWithSkeleton(list)
        // A new listener is added on every setData call that finds stat metadata, and each
        // listener removes itself after its first logged scroll.
        controller().statMeta?.let { statMeta ->
            provideRecycleView().addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            // Positive dx means a horizontal scroll toward later items; vertical
                            // or backward scrolls keep the listener waiting.
                            if (dx > 0) {
                                StatHelper.oneShot(statMeta, "scroll")
                                provideRecycleView().removeOnScrollListener(this)
                            }
                        }
                    }
            )
        }
    }

    /**
     * Both checks return false, so DiffUtil sees every new item as unrelated to every old one and
     * rebinds all rows on each update.
     */
    override fun provideDiffUtil(): DiffUtil.ItemCallback<FeedVideosController.Item> =
            object : DiffUtil.ItemCallback<FeedVideosController.Item>() {
                override fun areContentsTheSame(
                        oldItem: FeedVideosController.Item,
                        newItem: FeedVideosController.Item
                ): Boolean = false

                override fun areItemsTheSame(
                        oldItem: FeedVideosController.Item,
                        newItem: FeedVideosController.Item
                ): Boolean = false
            }

    class VideosItemView(context: Context) : ABaseView<ViewVideoItemBinding>(
            ViewVideoItemBinding::class.java,
            context
    ) {

        private val binding: ViewVideoItemBinding
            get() = viewBinding

        fun bind(data: FeedVideosController.Item, deeplinkProcessor: DeepLinking.Processor, onWebUpdate: () -> Unit) {
            setupLabel(data.seen)
            setupViews(data.views)

            binding.ivImage.setImage(data.image?.url)

            binding.root.setThrottlingClickWithAnim {
                StatHelper.logStat(data.statMeta, "click")
                deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(context)
                                .setArguments(
                                        object : AWebViewArgs() {
                                            // Closing the web screen runs onWebUpdate, which
                                            // VideosView sets to the controller's refresh.
                                            override fun onCloseActivity() = onWebUpdate()
                                        }
                                )
                                .setDeepLink(data.deeplink)
                                .intent
                )
            }
        }

        private fun setupViews(views: Int?) {
            binding.tvViews.text = views.toString()
            // For a null count the text reads null, but the label is hidden.
            binding.tvViews.visible(views != null)
        }

        private fun setupLabel(seen: Boolean?) {
            binding.tvLabel.text = "новое"
            // The badge shows only when seen is explicitly false; true or null hides it.
            binding.cvLabel.visible(seen == false)
        }

    }

}
