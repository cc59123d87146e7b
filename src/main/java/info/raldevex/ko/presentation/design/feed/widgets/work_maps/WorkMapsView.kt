/*
 * Renders the work maps feed widget. bind hands the widget's work maps controller and a skeleton
 * over the root to the base widget setup. setData then reveals the content and rebuilds the rows.
 * An empty list shows only the add-address prompt. An item without works becomes an address row
 * placed at the top, and each work of the other items is appended as a WorkView.
 */
package info.raldevex.ko.presentation.design.feed.widgets.work_maps

import android.content.Context

import com.faltenreich.skeletonlayout.createSkeleton

import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.design.FeedWorkMapsController
import info.raldevex.ko.databinding.ViewWorkMapsBinding
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView
import info.raldevex.ko.stats.StatMeta

class WorkMapsView(
    context: Context,
) : ABaseWidgetView<IWorkMapsView, FeedWorkMapsController>(context, ViewWorkMapsBinding::class.java), IWorkMapsView {

    private val binding get() = viewBinding as ViewWorkMapsBinding

    override fun bind(widget: FeedWidget) {
        setupView(
            widget.workMaps(),
            binding.root.createSkeleton(
                provideSkeletonConfig(),
            ),
        )
    }

    override fun setData(items: List<FeedWorkMapsController.Item>, statMeta: List<StatMeta>) {
        skeleton?.showOriginal()
        // Clearing first keeps a repeated setData, such as a replay from the view state, from
        // duplicating rows.
        binding.llRootView.removeAllViews()

        if (items.isEmpty()) {
            binding.llRootView.addView(
                AddAddressView(context).apply {
                    bind(statMeta)
                },
            )
            // The prompt stands alone; nothing else is added for an empty list.
            return
        }

        items.forEach { item ->
            if (item.workMaps.isNullOrEmpty()) {
                // requireNotNull throws IllegalArgumentException when an item with no works has no
                // address. In this branch isAllFine is always false.
                binding.llRootView.addView(
                    AddressView(context).apply {
                        bind(
                            address = requireNotNull(item.address),
                            isAllFine = !item.workMaps.isNullOrEmpty(),
                            statMeta = statMeta,
                            deeplink = item.deeplink,
                            deeplinkProcessor = deeplinkProcessor(),
                        )
                    },
                    0,
                )
            } else {
                item.workMaps?.forEach { work ->
                    binding.llRootView.addView(
                        WorkView(context).apply {
                            bind(work)
                        },
                    )
                }
            }
        }
    }
}
