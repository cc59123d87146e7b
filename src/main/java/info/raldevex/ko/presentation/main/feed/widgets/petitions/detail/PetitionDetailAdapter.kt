/*
 * Builds the rows of a petition detail list (a petition header, user rows and a users loader) and
 * hands any other view type to the parent adapter. A full bind gives the header the vote callback
 * and gives the loader the show-all callback. A partial bind, keyed by one of the two payload
 * strings, refreshes only the header's vote button and user count or only the loader's state,
 * using the item's petition model.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

class PetitionDetailAdapter(
    var onShowAllUsersClicked: () -> Unit,
    var onVoteClicked: () -> Unit
) : EntityItemDetailAdapter<EntityDetailItem<PetitionsWidgetModel>>() {

    /**
     * View types 1, 6 and 7 are built here; for any other type the when yields null and the elvis
     * operator passes creation to the parent adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        // 1 - petition header, 6 - petition user, 7 - users loader
        return when (viewType) {
            // Each new row view gets full-width, wrap-height layout params and is wrapped in the
            // generic holder, so the bind methods later cast holder.itemView back to the concrete
            // view class.
            1 -> PetitionDetailItemView(parent.context).apply {
                layoutParams = params
            }.let { AListAdapter.DefaultViewHolder(it) }
            6 -> PetitionUserView(parent.context).apply {
                layoutParams = params
            }.let { AListAdapter.DefaultViewHolder(it) }
            7 -> LoadUsersView(parent.context).apply {
                layoutParams = params
            }.let { AListAdapter.DefaultViewHolder(it) }
            else -> null
        } ?: super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The parent binds first; on an empty list the method returns before getItem is reached.
        super.onBindViewHolder(holder, position)

        if (isEmpty()) return
        val item = getItem(position)

        // Header and loader rows are bound only when the entry carries a petition model, and user
        // rows only when it carries a user; other view types get no extra binding here.
        when (getItemViewType(position)) {
            1 -> {
                val cItem = item.item
                if (cItem != null) {
                    with(holder.itemView as PetitionDetailItemView) {
                        bind(cItem, onVoteClicked)
                    }
                }
            }
            7 -> {
                val cItem = item.item
                if (cItem != null) {
                    // last is true only for the adapter's final row: with 5 items, only the holder
                    // at position 4 passes true to the view's bind.
                    val last = holder.bindingAdapterPosition == itemCount - 1
                    with(holder.itemView as LoadUsersView) {
                        bind(cItem, last, onShowAllUsersClicked)
                    }
                }
            }
            6 -> {
                with(holder.itemView as PetitionUserView) {
                    val last = holder.bindingAdapterPosition == itemCount - 1
                    item.user?.let { bind(it, last) }
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is matched by its string form against the companion constants, and
        // unmatched payloads are ignored. Each branch checks the holder's view class before
        // casting, so a payload sent to the wrong row type does nothing.
        super.onBindViewHolder(holder, position, payloads)

        val item = getItem(position)
        payloads.forEach {
            when (it.toString()) {
                VOTE_CHANGED -> {
                    if (holder.itemView is PetitionDetailItemView) {
                        // Replacing the stored petition before calling setupView and setUsersCount
                        // makes the vote button and user count follow the new model without
                        // redoing the title, content, image or attachments.
                        item.item?.let {
                            (holder.itemView as PetitionDetailItemView).petition = it
                            (holder.itemView as PetitionDetailItemView).setupView()
                            (holder.itemView as PetitionDetailItemView).setUsersCount()
                        }
                    }
                }
                USERS_LOADER_STATUS_CHANGED -> {
                    if (holder.itemView is LoadUsersView) {
                        item.item?.let {
                            (holder.itemView as LoadUsersView).petition = it
                            (holder.itemView as LoadUsersView).setupView()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Values that the payload bind compares with payload.toString() to choose which partial
         * refresh to run.
         */
        const val USERS_LOADER_STATUS_CHANGED: String = "USERS_LOADER_STATUS_CHANGED"
        const val VOTE_CHANGED: String = "VOTE_CHANGED"
    }
}
