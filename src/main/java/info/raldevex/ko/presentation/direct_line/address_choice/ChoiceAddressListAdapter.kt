/*
 * Feeds AddressEntity items from the base adapter into ChoiceAddressItemView rows and hands each
 * row the click callback.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class ChoiceAddressListAdapter(var onEntityClicked: (AddressEntity) -> Unit) :
    AListAdapter<AddressEntity, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same full-width, wrap-height row wrapped in a plain ViewHolder.
        return object : RecyclerView.ViewHolder(
            ChoiceAddressItemView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Views of any other type are left unbound. Each row keeps the callback it received here,
        // so reassigning onEntityClicked only reaches rows bound afterwards.
        when (val view = holder.itemView) {
            is ChoiceAddressItemView -> view.bind(item, onEntityClicked)
        }
    }

}
