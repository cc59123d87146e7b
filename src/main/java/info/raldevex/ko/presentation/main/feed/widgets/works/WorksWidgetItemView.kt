/*
 * Fills the works widget with one row per service of the first work in the list, or with a single
 * status row when there are none. Each bind clears the container and rebuilds it. The all-works
 * button opens the work list and is shown only when service rows exist.
 */
package info.raldevex.ko.presentation.main.feed.widgets.works

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.ItemMainWidgetWorksBinding
import info.raldevex.ko.presentation.works.list.WorkListActivity

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class WorksWidgetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetWorksBinding>(
    ItemMainWidgetWorksBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ItemMainWidgetWorksBinding
        get() = viewBinding

    init {
        binding.btnAllWorks.setOnClickListener {
            WorkListActivity.show(it.context)
        }
    }

    private var works: List<Work>? = null

    fun bind(works: List<Work>?, userAddress: Address? = null) {
        this.works = works
        val workServiceItems = mutableListOf<WorkServiceItem>()

        if (!works.isNullOrEmpty()) {
            // Only the first work is used, and a null services list gives no rows.
            works[0].services?.forEachIndexed { numService, _ ->
                workServiceItems.add(WorkServiceItem(0, work = works[0], positionService = numService))
            }
        }

        binding.btnAllWorks.visible(workServiceItems.isNotEmpty())
        // Clearing first keeps repeated binds from stacking rows on top of earlier ones.
        binding.llContainer.removeAllViews()
        if (workServiceItems.isNotEmpty()) {
            workServiceItems.forEach { workServiceItem ->
                binding.llContainer.addView(
                    WorkServiceItemView(context).apply {
                        // Only the final row hides its divider; with three services, rows 0 and 1
                        // show it and row 2 does not.
                        bind(
                            workServiceItem = workServiceItem,
                            isLastItem = workServiceItems.last() == workServiceItem,
                            userAddress = userAddress
                        )
                    }
                )
            }
        } else {
            // With a null address nothing is added and the container stays empty; an address that
            // lacks a street or a house gets the no-address row instead.
            if (userAddress != null) {
                if (userAddress.street != null && userAddress.house != null) {
                    binding.llContainer.addView(AllOkItemView(context).apply {
                        bind(userAddress = userAddress)
                    })
                } else binding.llContainer.addView(NotAddressItemView(context))
            }

        }
    }
}
