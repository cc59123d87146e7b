/*
 * Renders a feed button widget. bind passes the widget's button controller to the base setupView,
 * which attaches this view to it; setData then receives the label, colour, deep link and stat
 * metadata. A click logs a "click" stat and hands the deep-link intent to the processor the host
 * supplied through setDeeplinkProcessor.
 */
package info.raldevex.ko.presentation.design.feed.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedButtonController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewButtonItemBinding
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.stats.StatMeta
import info.raldevex.ko.utils.setThrottlingClickWithAnim

class ButtonView(context: Context) : ABaseWidgetView<IFeedButtonView, FeedButtonController>(
    context,
    ViewButtonItemBinding::class.java
), IFeedButtonView {

    private val binding: ViewButtonItemBinding
        get() = viewBinding as ViewButtonItemBinding

    override fun bind(widget: FeedWidget) {
        setupView(widget.button())
    }

    override fun setData(text: String, color: String, deeplink: String, statMeta: List<StatMeta>) {
        with(binding) {
            btAction.text = text
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one; "#FF0000" works.
            btAction.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
            btAction.setThrottlingClickWithAnim {
                StatHelper.logStat(statMeta, "click")
                // Throws IllegalStateException at click time if setDeeplinkProcessor was never
                // called.
                deeplinkProcessor().deeplinkProcessing(
                    DeepLinking(context)
                        .setDeepLink(deeplink)
                        .getIntent()
                )
            }
        }
    }

}
