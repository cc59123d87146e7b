/*
 * Adapts detail entries for a proposal to a RecyclerView. View type 1 is built as a
 * ProposalDetailItemView that gets the viewport and onShowing at creation, and all other types are
 * handled by EntityItemDetailAdapter. A full bind sets needRate from the item, copies the callback
 * properties onto the view, and then binds it. A bind with payloads first runs the superclass
 * bind, then only refreshes the like or favourite state, leaving the rest of the view as it is.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter

class ProposalDetailAdapter(
    val viewport: View,
    val onShowing: (View?, Boolean) -> Unit
) : EntityItemDetailAdapter<EntityDetailItem<Proposal>>() {

    /**
     * These callbacks are copied onto item views only during a full bind, so a later reassignment
     * reaches a view only once it is rebound.
     */
    var onChangeFavoriteStatus: ((Proposal) -> Unit)? = null
    var onEvaluated: ((Int) -> Unit)? = null
    var onProposalLikeClicked: (() -> Unit)? = null
    var onShareClicked: ((Context) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The viewport and onShowing are constructor values, so they are set once when the
                // view is created rather than on every bind.
                val view = ProposalDetailItemView(parent.context).apply {
                    this.viewport = this@ProposalDetailAdapter.viewport
                    onShowing = this@ProposalDetailAdapter.onShowing
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                AListAdapter.DefaultViewHolder(view)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.getItem(position).item
        // needRate is updated before the superclass bind runs; a null item leaves the previous
        // value in place.
        item?.let { needRate = it.isNeedRating }
        super.onBindViewHolder(holder, position)

        // An empty adapter stops here, so no proposal view is bound.
        if (this.isEmpty())
            return

        when (getItemViewType(position)) {
            1 -> {
                (holder.itemView as ProposalDetailItemView).apply {
                    // pictureClickListener is not declared here; it comes from the superclass.
                    pictureClickListener = this@ProposalDetailAdapter.pictureClickListener
                    onShareClicked = this@ProposalDetailAdapter.onShareClicked
                    onProposalLikeClicked = this@ProposalDetailAdapter.onProposalLikeClicked
                    onEvaluated = this@ProposalDetailAdapter.onEvaluated
                    onChangeFavoriteStatus = this@ProposalDetailAdapter.onChangeFavoriteStatus
                    // A type-1 position whose item is null throws here.
                    bind(item!!)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val item = this.getItem(position).item
        // Each payload is matched by its string form, and unknown payloads are ignored. A single
        // notify carrying several payloads runs each refresh in turn.
        loop@ for (payload in payloads) {
            when (payload.toString()) {
                "COMMENT_LIKE_STATE_CHANGED" -> {
                    // The type check skips holders from other view types, which also receive these
                    // payload notifications.
                    if (item != null && holder.itemView is ProposalDetailItemView) {
                        (holder.itemView as ProposalDetailItemView).showLikeState()
                    }
                    continue@loop
                }

                "PROPOSAL_FAVORITE_STATE_CHANGED" -> {
                    if (item != null && holder.itemView is ProposalDetailItemView) {
                        (holder.itemView as ProposalDetailItemView).updateFavoriteState()
                    }
                    continue@loop
                }
            }
        }
    }
}
