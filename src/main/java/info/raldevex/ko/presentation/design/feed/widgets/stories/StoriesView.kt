/*
 * Horizontal stories carousel in the feed. bind passes the widget's stories controller to
 * setupView, and setData fills the list through setDataWithSkeleton. Each row is a StoriesItemView
 * whose square card is sized from the screen width and a remote-config count. Tapping a card logs
 * a click and opens its deeplink, with web arguments that call the controller's refresh when that
 * activity closes. Skeleton items show a placeholder instead, and a one-shot scroll stat is logged
 * on the first scroll with positive dx.
 */
package info.raldevex.ko.presentation.design.feed.widgets.stories

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.design.FeedStoriesController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewHorizontalCardsWidgetBinding
import info.raldevex.ko.databinding.ViewStoryItemBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class StoriesView(context: Context) :
   ABaseWidgetListView<FeedStoriesController.Item, IStoriesView, FeedStoriesController>(context, ViewHorizontalCardsWidgetBinding::class.java), IStoriesView {

   companion object {
      /**
       * Used both for the item decoration gap and for the gaps subtracted when sizing the cards,
       * so the two stay consistent.
       */
      private const val SPACE_BETWEEN_STORIES_DP = 12
   }

   override fun bind(widget: FeedWidget) = setupView(widget.stories())

   /**
    * Each call with a non-null statMeta adds its own listener; each listener removes itself and
    * fires the scroll stat on its first onScrolled with dx greater than 0, so vertical or zero-dx
    * callbacks are ignored.
    */
   override fun setData(items: List<FeedStoriesController.Item>) {
      setDataWithSkeleton(items)
      controller().statMeta?.let { statMeta ->
         provideRecycleView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
               if (dx > 0) {
                  provideRecycleView().removeOnScrollListener(this)
                  StatHelper.oneShot(statMeta, "scroll")
               }
            }
         })
      }
   }

   /**
    * If the item view is not a StoriesItemView, the safe cast yields null and the holder is left
    * unbound.
    */
   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<FeedStoriesController.Item>) {
      (holder.itemView as? StoriesItemView)?.apply {
         bind(
            data[position],
            deeplinkProcessor(),
            controller()::refresh
         )
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return object : RecyclerView.ViewHolder(
         StoriesItemView(parent.context).apply {
            /**
             * WRAP_CONTENT lets each row take the fixed square size set on its card below.
             */
            layoutParams = ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.WRAP_CONTENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setStoriesSize(this)
         }
      ) {}
   }

   // Square story cards sized so that storiesShowCount of them fit across the screen width
   private fun setStoriesSize(storiesItemView: StoriesItemView) {
      // Worked example: 1080 px width, 48 px start padding, a count of 3 and 12 dp equal to 36 px
      // give 1080 - 48 - 2 * 36 = 960, so each card is 960 / 3 = 320 px square.
      val showStoriesCount = FbRemoteCfg.storiesShowCount
      val defaultSize = context.resources.displayMetrics.widthPixels
      // Only the start padding is subtracted from the screen width; the gaps are count minus one,
      // because there is no gap after the last card.
      val recyclerPadding = binding.rvList.paddingStart
      val justStoriesSize = (defaultSize - recyclerPadding) - (showStoriesCount - 1) * dpToPx(SPACE_BETWEEN_STORIES_DP)
      val storiesContentSize = justStoriesSize / showStoriesCount
      val cardView = storiesItemView.findViewById<CardView>(R.id.cvContent)
      // Reassigning the same params object triggers a new layout pass for the card with the new
      // size.
      cardView.layoutParams.apply {
         height = storiesContentSize.toInt()
         width = storiesContentSize.toInt()
         cardView.layoutParams = this
      }
   }

   /**
    * Horizontal and not reversed, so items run from the start edge, matching the dx > 0 check in
    * the scroll listener.
    */
   override fun provideLayoutManager(): RecyclerView.LayoutManager {
      return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
   }

   private val binding get() = viewBinding as ViewHorizontalCardsWidgetBinding

   /**
    * Every access, including those in setData and the scroll listener, goes through
    * addSpaceItemDecoration with the 12 dp horizontal gap.
    */
   override fun provideRecycleView(): RecyclerView {
      return super.provideRecycleView()
         .addSpaceItemDecoration(SPACE_BETWEEN_STORIES_DP, SpaceItemDecoration.SpaceOrientation.HORIZONTAL)
   }

   internal class StoriesItemView(context: Context) :
      ABaseView<ViewStoryItemBinding>(ViewStoryItemBinding::class.java, context) {

      fun bind(story: FeedStoriesController.Item, deeplinkProcessor: DeepLinking.Processor, onWebUpdate: () -> Unit) {
         with(binding) {
            // Skeleton items return early, so the title, image, click handler, stroke and badge
            // keep whatever a previous bind set on this recycled view.
            if (story.isSkeleton) {
               skeleton.showSkeleton()
               return
            } else {
               skeleton.showOriginal()
            }
            tvTitle.setText(story.title)
            ivContent.setImage(story.image?.url)
            root.setThrottlingClickWithAnim {
               StatHelper.logStat(story.statMeta, "click")
               deeplinkProcessor.deeplinkProcessing(
                  DeepLinking(context)
                     .setArguments(object : AWebViewArgs() {
                        // Closing the opened activity calls onWebUpdate, which is the controller's
                        // refresh passed in from onBindViewHolder.
                        override fun onCloseActivity() = onWebUpdate()
                     })
                     .setDeepLink(story.deeplink)
                     .intent
               )
            }

            // A non-null circleColor is parsed with Color.parseColor, which throws
            // IllegalArgumentException for an unrecognised string; a null circleColor gives a
            // transparent stroke.
            story.circleColor?.let {
               cvContent.strokeColor = Color.parseColor(it)
            } ?: kotlin.run {
               cvContent.strokeColor = Color.TRANSPARENT
            }
            // The badge is shown only for a non-null, non-zero count; the text is set in every
            // case, so a null count puts the text null into the hidden badge.
            cvBadge.visible(story.unwatchedCount != null && story.unwatchedCount != 0)
            tvCount.setText(story.unwatchedCount.toString())
         }
      }

      private val binding get() = viewBinding
   }
}
