/*
 * Binds a list of proposal responses to RecyclerView rows, each row a ProposalAnswerItemView. The
 * optional viewport and showing callback are wired into each row when it is created. The picture
 * click listener is handed to the row each time it is bound.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.database.ProposalResponse
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.PictureClickListener

class ProposalResponseListAdapter(
        val viewport: View?,
        val onShowing: ((View, Boolean) -> Unit)?)
    : AListAdapter<Any, RecyclerView.ViewHolder>() {

    var pictureClickListener: PictureClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same view class.
        val v = ProposalAnswerItemView(parent.context)
            .apply {
                // The showing listener is attached only when both the viewport and the callback
                // are given.
                if (viewport != null && onShowing != null) {
                    setOnShowingListener(viewport, onShowing)
                }

                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        // An empty anonymous holder is enough because binding goes through the item view itself.
        return object : RecyclerView.ViewHolder(v) {}
    }

    /**
     * Items must be ProposalResponse despite the Any element type, or the cast throws. The
     * listener is read at each bind, so changing it affects only rows bound afterwards.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ProposalAnswerItemView)
                .bind(getItem(position) as ProposalResponse, pictureClickListener)
    }

}
