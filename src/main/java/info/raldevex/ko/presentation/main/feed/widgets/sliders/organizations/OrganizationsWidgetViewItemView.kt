/*
 * Hosts the organizations slider together with a button that leads to the full list. bind copies
 * the organizations into a new OrganizationsListAdapter set on rvList. The button is shown only
 * when there is at least one organization. Tapping it logs a statistic and then calls
 * onUseFullOrganizationsListClicked if that is set.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.organizations

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.databinding.ItemMainWidgetOrganizationsBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView
import info.raldevex.ko.stats.StatHelper

class OrganizationsWidgetViewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSliderWidgetView(
    ItemMainWidgetOrganizationsBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    var onUseFullOrganizationsListClicked: (() -> Unit)? = null

    private var organizations: List<Organization>? = null

    /**
     * The base class holds the binding with a general type, so it is cast to this layout's binding
     * on each access.
     */
    private val binding
        get() = viewBinding as ItemMainWidgetOrganizationsBinding

    init {
        with(binding) {
            btnOrganizationsAll.setOnClickListener {
                StatHelper.logStat(
                    "Открытие вкладки \"Полезное\" с ленты (М)"
                )
                // The qualified this is needed because inside with(binding) the unqualified
                // receiver would be the binding.
                this@OrganizationsWidgetViewItemView.onUseFullOrganizationsListClicked?.invoke()
            }
        }
    }

    fun bind(organizations: List<Organization>?) {
        // An equal list returns early and keeps the current adapter.
        if (this.organizations == organizations) return
        this.organizations = organizations
        val adapter = OrganizationsListAdapter()
        val data = ArrayList<Organization>()
        organizations?.forEach { data.add(it) }
        with(binding){
            // A null or empty list hides the button, since null also leaves data empty.
            btnOrganizationsAll.setVisibility(data.isNotEmpty())
        }
        adapter.data(data)
        rvList.adapter = adapter
    }
}
