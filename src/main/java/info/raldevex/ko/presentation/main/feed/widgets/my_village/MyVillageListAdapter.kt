/*
 * Adapts a list of village problems to RecyclerView rows, each a full-width MyVillageButtonView.
 * All rows share one view type.
 */
package info.raldevex.ko.presentation.main.feed.widgets.my_village

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class MyVillageListAdapter : AListAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = MyVillageButtonView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // An anonymous holder is enough, because binding reaches the view through itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView as MyVillageButtonView
        // Items are cast without a check, so the data must contain only MyVillageProblem objects.
        // Any other item type throws a ClassCastException.
        view.bind(item as MyVillageProblem)
    }
}
