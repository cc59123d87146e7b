/*
 * Binds a feed divider by painting its root with the controller's background colour. Nothing
 * changes when the widget has no divider or no colour.
 */
package info.raldevex.ko.presentation.design.feed.widgets

import android.content.Context
import android.graphics.Color
import info.raldevex.ko.data.model.design.FeedDividerController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewDividerBinding
import soft.eac.appmvptemplate.views.ABaseView

class DividerView(context: Context) :
    ABaseView<ViewDividerBinding>(ViewDividerBinding::class.java, context),
    FeedWidget.IFeedHolder {

    private val binding: ViewDividerBinding
        get() = viewBinding

    override fun bind(widget: FeedWidget) {
        widget.divider?.let {
            bind(it)
        }
    }

    private fun bind(dividerController: FeedDividerController) {
        // A non-null colour that Color.parseColor cannot parse throws IllegalArgumentException.
        dividerController.bgColor?.let {
            binding.root.setBackgroundColor(Color.parseColor(it))
        }
    }

}
