/*
 * Feeds PollsFeedItem entries to a RecyclerView slider. It builds a view for each type code from
 * PollsFeedItem.getItemViewType and binds poll or onboarding payloads into it. Like and share
 * callbacks set on the adapter are copied onto each poll view just before it is bound. Each bind
 * also records the last bound position and the highest position reached.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.polls

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.FirstCardItemView

class PollsWidgetListAdapter : AListAdapter<PollsFeedItem, RecyclerView.ViewHolder>() {
    companion object {
        const val ONBOARDING_TYPE = 1
        const val POLL_TYPE = 2
        const val LAST_CARD_TYPE = 3
    }

    var currentPosition = 0
    /**
     * Starts at 1, so binding positions 0 and 1 never raise the flag. Binding position 3
     * afterwards sets maxPosition to 3 and isMaxPositionUpdated to true, and nothing here resets
     * that flag.
     */
    var maxPosition = 1
    var isMaxPositionUpdated = false

    var onLikeClicked: ((ActionLike) -> Unit)? = null
    var onShareClickListener: PollsAdapter.OnShareClickListener? = null

    override fun getItemId(position: Int): Long = getItem(position).generateItemId()
    override fun getItemViewType(position: Int): Int = data()[position].getItemViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            ONBOARDING_TYPE -> DefaultViewHolder(FirstCardItemView(parent.context))
            POLL_TYPE -> DefaultViewHolder(PollItemView(parent.context))
            LAST_CARD_TYPE -> DefaultViewHolder(PollsLastItemView(parent.context))
            else -> DefaultViewHolder(PollItemView(parent.context)).apply {
                setIsRecyclable(false)
            }

        }
        // Views are created in code without layout params, so both dimensions are set to wrap
        // content here.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The last card and type 0 have no branch. The last card sets itself up in its own init.
        when (getItemViewType(position)) {
            ONBOARDING_TYPE -> item.pollOnboarding?.let { (holder.itemView as FirstCardItemView).bind(it, EntityType.Poll) }
            POLL_TYPE -> item.poll?.let {
                (holder.itemView as PollItemView).run {
                    // Callbacks are set before bind because PollItemView reads them only inside
                    // bind.
                    onShareClickListener = this@PollsWidgetListAdapter.onShareClickListener
                    onLikeClicked = this@PollsWidgetListAdapter.onLikeClicked
                    bind(it)
                }
            }
        }
        currentPosition = position
        if (maxPosition < position) {
            maxPosition = position
            isMaxPositionUpdated = true
        }
    }


}
