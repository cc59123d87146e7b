/*
 * Adapter for the organization slider. It builds each row as an OrganizationsItemView inside a
 * plain anonymous ViewHolder and binds it with the item at that position.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.organizations

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class OrganizationsListAdapter(
) : AListAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = OrganizationsItemView(context).apply {
            // Wrap-content sizing lets each card keep the size its own layout gives it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView as OrganizationsItemView

        // Items are typed Any but cast to Organization here, so the data list must hold only
        // organizations.
        view.bind(item as Organization)
    }
}
