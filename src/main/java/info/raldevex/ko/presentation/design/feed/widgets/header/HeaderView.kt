/*
 * Renders a feed section header from the widget's header controller. It shows an optional prefix
 * and postfix icon and an HTML-formatted title. A click on the whole row logs a "to_section" stat
 * and opens a deep link.
 */
package info.raldevex.ko.presentation.design.feed.widgets.header

import android.content.Context
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedHeaderController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewHeaderBinding
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.setImage
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class HeaderView(context: Context) :
    ABaseWidgetView<IHeaderView, FeedHeaderController>(
        context,
        ViewHeaderBinding::class.java
    ), IHeaderView {

    private val binding get() = getViewBinding<ViewHeaderBinding>()

    override fun bind(widget: FeedWidget) {

        // A widget with no header controller throws IllegalStateException here.
        bind(widget.header ?: error("Header undefined"))
    }

    private fun bind(headerController: FeedHeaderController) {

        setupView(headerController)
        val prefixIcon = headerController.prefixIcon
        if (prefixIcon != null) binding.ivIcon.setImage(prefixIcon)
        // Each icon is hidden when its value is null, so an image left over from an earlier bind
        // is not shown.
        binding.ivIcon.visible(prefixIcon != null)
        // The title text is converted from HTML into a Spanned.
        binding.tvTitle.text = Tools.htmlToSpanned(headerController.title)
        val postfixIcon = headerController.postfixIcon
        if (postfixIcon != null) binding.ivAction.setImage(postfixIcon)
        binding.ivAction.visible(postfixIcon != null)
        binding.root.setThrottlingClick {

            StatHelper.logStat(headerController.statMeta, "to_section")
            // The link is read from the base class's controller property rather than from
            // headerController, and a null controller passes null to setDeepLink.
            deeplinkProcessor().deeplinkProcessing(DeepLinking(context).setDeepLink(controller?.deeplink).intent)
        }
    }
}
