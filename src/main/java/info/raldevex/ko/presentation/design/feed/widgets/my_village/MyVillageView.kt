/*
 * Renders the my-village feed widget. bind passes the controller to setupView, and setData appends
 * one card per item to llRootView, handing each card the parent's deep link processor. The nested
 * card view sets the icon, background color and title, and on click logs the stat and opens the
 * item's deep link.
 */
package info.raldevex.ko.presentation.design.feed.widgets.my_village

import android.content.Context
import android.graphics.Color
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedMyVillageController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewMyVillageItemBinding
import info.raldevex.ko.databinding.ViewMyVillageWidgetBinding
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import soft.eac.appmvptemplate.views.ABaseView

class MyVillageView(context: Context) :
    ABaseWidgetView<IMyVillageView, FeedMyVillageController>(context, ViewMyVillageWidgetBinding::class.java), IMyVillageView {

    private val binding get() = getViewBinding<ViewMyVillageWidgetBinding>()

    override fun bind(widget: FeedWidget) {

        setupView(widget.myVillage())
    }

    override fun setData(data: List<FeedMyVillageController.Item>) {

        // Cards are added in list order after any children already present in llRootView.
        data.forEach { binding.llRootView.addView(MyVillageItemView(context).also { view -> view.bind(it, deeplinkProcessor()) } ) }
    }

    class MyVillageItemView(context: Context) : ABaseView<ViewMyVillageItemBinding>(ViewMyVillageItemBinding::class.java, context) {

        private val binding get() = getViewBinding<ViewMyVillageItemBinding>()

        fun bind(data: FeedMyVillageController.Item, deeplinkProcessor: DeepLinking.Processor) {

            binding.ivIcon.setImage(data.image)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // ends setData's loop at that item.
            binding.root.setCardBackgroundColor(Color.parseColor(data.background))
            binding.tvTitle.text = data.title
            // The click uses the processor passed in from the parent widget, because this nested
            // view has no deeplinkProcessor of its own.
            binding.root.setThrottlingClickWithAnim {

                StatHelper.logStat(data.statMeta, "click")
                deeplinkProcessor.deeplinkProcessing(DeepLinking(context).setDeepLink(data.deeplink).intent)
            }
        }
    }
}
