/*
 * Feeds the horizontal proposals slider. Each ProposalsFeedItem reports its own view type, and
 * that type picks a first card, a proposal card or the closing card. Binding copies the adapter's
 * callbacks onto each proposal card before filling it with data. Each bind also records the
 * current position and the highest position reached, and raises isMaxPositionUpdated. The hosting
 * widget reads that flag to report scroll depth and then clears it.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.FirstCardItemView
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter

class ProposalsWidgetListAdapter : AListAdapter<ProposalsFeedItem, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values are matched against the type each item returns from getItemViewType.
         */
        const val ONBOARDING_TYPE = 1
        const val PROPOSAL_TYPE = 2
        const val LAST_CARD_TYPE = 3
    }

    var onShareClickListener: ProposalsListAdapter.OnItemClickListener? = null
    var onLikeClicked: ((ActionLike) -> Unit)? = null
    var onChangeFavoriteStatus: ((Proposal) -> Unit)? = null
    /**
     * Starting at 1 means binding positions 0 and 1 never raise the flag. For example, binding
     * positions 0, 1 and 2 ends with maxPosition 2 and the flag raised once, at position 2.
     */
    var maxPosition: Int = 1
    var currentPosition: Int = 0
    var isMaxPositionUpdated = false

    override fun getItemViewType(position: Int): Int = data()[position].getItemViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: AListAdapter.DefaultViewHolder<*> = when (viewType) {
            ONBOARDING_TYPE -> AListAdapter.DefaultViewHolder(FirstCardItemView(parent.context))

            PROPOSAL_TYPE -> AListAdapter.DefaultViewHolder(ProposalItemView(parent.context))

            // Creating the closing card throws ClassCastException when the parent's context does
            // not implement the listener, so a wrong host fails here rather than when the card is
            // tapped.
            LAST_CARD_TYPE -> AListAdapter.DefaultViewHolder(ProposalsLastItemView(parent.context).also {
                // The hosting context must handle navigation to the proposals tab
                (parent.context as? ProposalsLastItemView.OnNavigationTabClickListener)?.let { listener ->
                    it.navClickListener = listener
                } ?: throw ClassCastException("${parent.context} must implement onShowAllProposalClickListener")
            })

            else -> AListAdapter.DefaultViewHolder(ProposalItemView(parent.context)).apply {
                // Any other view type gets a proposal card marked non-recyclable, so this holder
                // is not reused from the pool.
                setIsRecyclable(false)
            }
        }
        // Every card is sized wrap-content in both directions, replacing whatever layout params
        // the view had.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            ONBOARDING_TYPE -> {
                // An item without a first card leaves the view as it already is.
                item.slidersFirstCard?.let {
                    (holder.itemView as FirstCardItemView).bind(it, EntityType.Proposal)
                }
            }

            PROPOSAL_TYPE -> {
                item.proposal?.let { itemView ->
                    (holder.itemView as ProposalItemView).apply {
                        // Listeners are reassigned on every bind, so a reused card always carries
                        // this adapter's current callbacks.
                        onShareClickListener = this@ProposalsWidgetListAdapter.onShareClickListener
                        onChangeFavoriteStatus = this@ProposalsWidgetListAdapter.onChangeFavoriteStatus
                        onLikeClicked = this@ProposalsWidgetListAdapter.onLikeClicked
                        bind(itemView)
                    }
                }
            }

            // The closing card needs no data; its text, icon and listener were set when it was
            // created.
            LAST_CARD_TYPE -> {
            }
        }
        // Each bind, including a rebind of an earlier card, moves currentPosition. maxPosition
        // only grows.
        currentPosition = position
        if (maxPosition < position) {
            maxPosition = position
            isMaxPositionUpdated = true
        }
    }

    /**
     * The id comes from the item itself, not from its position in the list.
     */
    override fun getItemId(position: Int) = getItem(position).generateItemId()
}
