/*
 * Hosts a horizontal slider of universal widget cards in the feed. The layout manager and a single
 * UniversalWidgetListAdapter are set up once in init. Each bind then updates the header texts,
 * hands the adapter the deeplink processor, items and carousel settings, and rewires the see-all
 * button. Items are drawn by UniversalWidgetItem, which receives the processor through the
 * adapter.
 */
package info.raldevex.ko.presentation.main.feed.widgets.universal_widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.UniversalWidget
import info.raldevex.ko.data.model.rest.UniversalWidgetData
import info.raldevex.ko.databinding.ItemMainUniversalWidgetBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.common.visible

class UniversalWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSliderWidgetView(
    ItemMainUniversalWidgetBinding::class.java, context, attrs, defStyleAttr
) {
    private val binding
        get() = viewBinding as ItemMainUniversalWidgetBinding

    private var widget: UniversalWidget? = null
    lateinit var adapter: UniversalWidgetListAdapter

    init {
        binding.rvList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        adapter = UniversalWidgetListAdapter()
        binding.rvList.adapter = adapter
    }

    fun bind(
        widget: UniversalWidget,
        title: String?,
        subTitle: String?,
        deeplinkProcessor: DeepLinking.Processor?,
    ) {
        // Binding an equal widget (by ==) again returns early, leaving the header, items and
        // button listener as they are.
        if (this.widget == widget) {
            return
        }
        this.widget = widget

        // A null title keeps whatever text the view already had.
        title?.let {
            binding.tvTitle.text = it
        }

        binding.tvSubTitle.visible(subTitle?.let {
            binding.tvSubTitle.text = it
            true
        } ?: false)

        // Set before the data is handed over, so items bound from the new list read this
        // processor.
        adapter.deeplinkProcessor = deeplinkProcessor

        // A null or empty list leaves the adapter's current items in place.
        if (widget.data != null && !widget.data.isNullOrEmpty()) {
            adapter.data(widget.data)
        }

        widget.infinite?.let {
            adapter.carousel = it
            // Negative skip counts clamp to zero: -3 gives 0, and 2 stays 2. Neither field changes
            // when infinite is null.
            adapter.skipCount = if (widget.skipCount > 0) widget.skipCount else 0
        }

        // The listener captures this widget and processor, and each bind replaces it; the click
        // stat is logged even when no link opens.
        binding.btnEventsAll.setOnClickListener {
            widget.mainDeeplink?.let { mainDeeplink ->
                if (deeplinkProcessor != null) {
                    deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(context)
                            .setDeepLink(mainDeeplink)
                            .getIntent()
                    )
                }
            }
            StatHelper.logStat(widget.statMeta, "click")
        }
    }

    class UniversalWidgetListAdapter : AListAdapter<UniversalWidgetData, RecyclerView.ViewHolder>() {

        var deeplinkProcessor: DeepLinking.Processor? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = UniversalWidgetItem(parent.context)
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Without a processor, items are still bound; their taps then open no link.
            (holder.itemView as UniversalWidgetItem).bind(getItem(position), deeplinkProcessor)
        }
    }
}
