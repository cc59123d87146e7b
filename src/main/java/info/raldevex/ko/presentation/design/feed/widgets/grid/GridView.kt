/*
 * Renders a grid feed widget of image tiles. bind passes the widget's grid controller to
 * setupView, and setData later receives the items and adds one rounded ImageView per item to
 * glContent. Each item's row and column skip and count decide the tile's position, span and pixel
 * size. A click on a tile logs its stat and hands the item's deep link intent to the deep link
 * processor.
 */
package info.raldevex.ko.presentation.design.feed.widgets.grid

import android.content.Context
import android.content.res.Resources
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedGridController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewGridWidgetBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim

class GridView(context: Context) :
    ABaseWidgetView<IGridView, FeedGridController>(
        context,
        ViewGridWidgetBinding::class.java
    ), IGridView {

    private val binding get() = getViewBinding<ViewGridWidgetBinding>()

    override fun bind(widget: FeedWidget) {
        setupView(widget.grid())
    }

    override fun setData(items: List<FeedGridController.Item>) {
        // Size comes from the whole screen's width, not from the parent's measured width.
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        items.forEach {

            // A null in any of the four fields throws IllegalStateException and stops the loop, so
            // tiles already added for earlier items stay in the grid.
            checkNotNull(it.columnCount)
            checkNotNull(it.columnSkip)
            checkNotNull(it.rowCount)
            checkNotNull(it.rowSkip)
            // GridLayout.spec(start, size, weight): the tile starts at the skip index and spans
            // count cells, with weight 1 in both directions.
            val layoutParams =
                GridLayout.LayoutParams(
                    GridLayout.spec(it.rowSkip!!.toInt(), it.rowCount!!.toInt(), 1f),
                    GridLayout.spec(it.columnSkip!!.toInt(), it.columnCount!!.toInt(), 1f)
                ).apply {

                    // cell size grows with the number of spanned columns and rows
                    width = it.columnCount!! * (widthPixels / 2 - dpToPx(32))
                    // Example: on a 1080px-wide screen where dpToPx(32) is 96, one column gives
                    // 540 - 96 = 444px and two columns give 888px; two rows give twice dpToPx(98).
                    height = it.rowCount!! * dpToPx(98)
                }
            binding.glContent.addView(ImageView(context).apply {

                this.layoutParams = layoutParams
                scaleType = ImageView.ScaleType.FIT_XY
                clipToOutline = true
                // The rounded background, together with clipToOutline, clips the image to the
                // drawable's rounded outline.
                background = ContextCompat.getDrawable(this.context, R.drawable.bg_rounded_extra)
                setImage(it.image)
                setThrottlingClickWithAnim {

                    StatHelper.logStat(it.statMeta, "click")
                    deeplinkProcessor().deeplinkProcessing(DeepLinking(context).setDeepLink(it.deeplink).intent)
                }
            })
        }
    }
}
