/*
 * Shows a container widget in the feed: a header with an image and title above a RecyclerView of
 * nested feed widgets, drawn by the feed fragment's adapter. bind(FeedWidget) keeps the widget and
 * passes its container controller to the private bind, which fills the header and the adapter's
 * data. The adapter is given this view, and hideWidget removes a nested widget's item. When no
 * remaining item has a payload, hideWidget asks the container's own holder to hide the whole
 * container widget.
 */
package info.raldevex.ko.presentation.design.feed.widgets.widget_container

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.design.FeedWidgetContainerController
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.databinding.ViewWidgetContainerBinding
import info.raldevex.ko.presentation.design.feed.FeedFragment
import info.raldevex.ko.presentation.design.feed.IWidgetHolder
import info.raldevex.ko.utils.setImage

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.views.ABaseListView

class WidgetContainerView(
    context: Context,
) : ABaseListView<FeedWidget, RecyclerView.ViewHolder>(ViewWidgetContainerBinding::class.java, context, rvListId = R.id.rvList),
    FeedWidget.IFeedHolder, IWidgetHolder {

    private val binding get() = viewBinding as ViewWidgetContainerBinding

    private var feedWidget: FeedWidget? = null

    override fun provideAdapter(): FeedFragment.Adapter {
        // The hosting context is cast to DeepLinking.Processor, so a context that doesn't
        // implement it throws ClassCastException here.
        return FeedFragment.Adapter(context as DeepLinking.Processor, this)
    }

    override fun bind(widget: FeedWidget) {
        this.feedWidget = widget
        val data = when (val container = widget.container) {
            // error() throws IllegalStateException, so a widget without a container fails at this
            // point, after feedWidget has already been stored.
            null -> return error("WidgetContainer undefined")
            else -> container
        }
        bind(data)
    }

    override fun hideWidget(widget: Any) {
        when (widget) {
            is ABaseWidgetController<*> -> {
                val dataAll = getAdapter().dataAll
                // Finds the first item whose checkController matches the hidden controller;
                // indexOfFirst gives -1 when none does, and then nothing changes.
                val position = dataAll.indexOfFirst { it.checkController(widget) }
                if (position > -1) {
                    getAdapter().remove(position, 1)
                    // Hide the whole container once no widget with payload remains
                    if (dataAll.none { it.hasPayload() }) {
                        // Does nothing if bind never ran or the stored widget has no widgetHolder.
                        feedWidget?.let { it.widgetHolder?.hideWidget(it) }
                    }
                }
            }
        }
    }

    private fun bind(data: FeedWidgetContainerController) {
        binding.ivHeader.setImage(data.headerImage)
        binding.tvHeader.text = data.title
        setHeader(data)

        // toMutableList hands the adapter its own mutable copy, so later removals don't touch the
        // controller's widgets list.
        getAdapter().setData(data.widgets.toMutableList())
    }

    private fun setHeader(data: FeedWidgetContainerController) {
        // The header is hidden only when both values are null; a title with no image still shows
        // it.
        val hideHeader = data.title == null &&
            data.headerImage == null

        binding.tvHeader.text = data.title
        binding.ivHeader.setImage(data.headerImage)

        // The top margin, image, title and shadow switch together, so the list never keeps a gap
        // for an absent header.
        binding.listMarginTop.gone(hideHeader)
        binding.ivHeader.gone(hideHeader)
        binding.tvHeader.gone(hideHeader)
        binding.shadow.gone(hideHeader)
    }
}
