/*
 * Shows JkhAddress entries in a RecyclerView: each row is a full-width ProfileJkhAddressItemView,
 * bound to its item and the delete callback.
 */
package info.raldevex.ko.presentation.jkh.profile

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

/**
 * Since this is a var, a new callback reaches only rows bound after the change.
 */
class ProfileListAdapter(
        var onDeleteClicked: (JkhAddress) -> Unit
) : AListAdapter<JkhAddress, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ProfileJkhAddressItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the view.
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = getItem(position)
        if (itemView is ProfileJkhAddressItemView) {
            itemView.bind(item, onDeleteClicked)
        }
    }
}
