/*
 * Lists address entities to choose from; each row is a ChoiceEntityAddressItemView that shows its
 * entity and passes clicks to onEntityClicked. The view does its own binding, so the holder is an
 * empty anonymous ViewHolder.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class ChoiceEntityAddressListAdapter(var onEntityClicked: (JkhAddressEntity) -> Unit) :
    AListAdapter<JkhAddressEntity, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ChoiceEntityAddressItemView(parent.context)
        // Rows fill the parent's width and size their height to their content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val entity = getItem(position)

        if (view is ChoiceEntityAddressItemView) {
            // Passes the adapter's current callback on every bind, so reassigning onEntityClicked
            // only affects rows as they are next bound; views of any other type are left unbound.
            view.bind(entity, onEntityClicked)
        }
    }
}
