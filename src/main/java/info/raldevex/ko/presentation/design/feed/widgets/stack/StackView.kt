/*
 * Stack feed widget that fills llList with tappable image rows from the stack controller's items.
 * bind passes the widget's stack controller and a skeleton over llList to setupView. setData,
 * reached through IStackView, hides that skeleton and the existing rows, then appends one
 * StackItemView per item. Each row is handed the same deeplink processor, logs a stat on tap and
 * opens its item's deeplink.
 */
package info.raldevex.ko.presentation.design.feed.widgets.stack

import android.content.Context
import android.view.View

import com.faltenreich.skeletonlayout.createSkeleton

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedStackController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewPagerItemBinding
import info.raldevex.ko.databinding.ViewStackWidgetBinding
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.videoeditor.views.RollerView

class StackView(context: Context) :
   ABaseWidgetView<IStackView, FeedStackController>(context, ViewStackWidgetBinding::class.java),
   IStackView {

   private val binding get() = viewBinding as ViewStackWidgetBinding

   override fun setData(items: List<FeedStackController.Item>) {
      // The skeleton is nullable, so this does nothing if no skeleton is present.
      skeleton?.showOriginal()
      with(RollerView) {
         // Existing children are hidden with gone rather than removed, so the new rows are
         // appended after them in llList.
         childViews(binding.llList, View::class.java).forEach { it.gone() }
      }
      items.forEach { item ->
         binding.llList.addView(StackItemView(context).apply {
            // Every row receives the same deeplinkProcessor instance, obtained once per item from
            // the base widget.
            bind(item, deeplinkProcessor())
         })
      }
   }

   override fun bind(widget: FeedWidget) {
      with(widget.stack()) {
         // The skeleton is built over llList itself, so it covers the list area until setData
         // shows the original content.
         setupView(this, binding.llList.createSkeleton(provideSkeletonConfig()))
      }
   }

   class StackItemView(context: Context) :
      ABaseView<ViewPagerItemBinding>(ViewPagerItemBinding::class.java, context) {

      private val binding get() = viewBinding

      /**
       * A single image per item; the tap handler goes through setThrottlingClickWithAnim rather
       * than a plain click listener.
       */
      fun bind(item: FeedStackController.Item, deeplinkProcessor: DeepLinking.Processor) {
         with(binding) {
            ivImage.setImage(item.image)
            // The to_section stat is logged on every tap, even for items whose deeplink is null;
            // only the navigation is skipped.
            ivImage.setThrottlingClickWithAnim {
               StatHelper.logStat(item.statMeta, "to_section")
               item.deeplink?.let {
                  deeplinkProcessor.deeplinkProcessing(DeepLinking(context).setDeepLink(it).intent)
               }
            }
         }
      }
   }
}
