/*
 * Adapter for the polls list that maps each item to one of three row kinds. PollStarted items
 * become an empty 55 dp FrameLayout, PollEnded items become a MessagesInTheEndedView, and every
 * other poll becomes a PollShortView. Only PollShortView rows are bound: they get the poll, a
 * click that forwards to onDataClickListener, and the share and like callbacks held in this
 * adapter's fields. Row ids come from the poll id, and update swaps an item in place.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.MessagesInTheEndedView
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollEnded
import info.raldevex.ko.presentation.main.feed.models.PollStarted

import soft.eac.appmvptemplate.common.Tools

class PollsAdapter : AListAdapter<Poll, RecyclerView.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType and read back in onCreateViewHolder.
     */
    private val TYPE_POLL = 0
    private val TYPE_STARTED = 1
    private val TYPE_ENDED = 2

    var onShareClickListener: OnShareClickListener? = null
    var onPollLikeClicked: ((Poll) -> Unit)? = null

    companion object {
        val POLL_LIKE_STATE_CHANGED = "POLL_LIKE_STATE_CHANGED"
    }

    interface OnShareClickListener {
        fun onShareClicked(item: Poll)
    }

    override fun getItemViewType(position: Int): Int {
        // PollStarted is tested before PollEnded; anything matching neither is treated as an
        // ordinary poll card.
        val item = getItem(position)
        if (item is PollStarted) {
            return TYPE_STARTED
        }

        if(item is PollEnded) {
            return TYPE_ENDED
        }

        return TYPE_POLL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<Poll> {
        val view: View
        var height = ViewGroup.LayoutParams.WRAP_CONTENT

        if (viewType == TYPE_STARTED) {
            view = FrameLayout(parent.context)
            // Only started rows get a fixed height of 55 dp converted to pixels; the other kinds
            // wrap their content.
            height = Tools.dp2px(55F, parent.context).toInt()
        }
        else if (viewType == TYPE_ENDED)
            view = MessagesInTheEndedView(parent.context)
        else
            view = PollShortView(parent.context)
        // Every row kind fills the list width.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        return DefaultViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isNotEmpty()) {
            (holder.itemView as? PollShortView)?.apply {
                val item = getItem(position)
                bind(item,
                        View.OnClickListener { onDataClickListener?.invoke(item) })

                // The share listener is attached only when one is set, whereas the like callback
                // is copied even when it is null.
                this@PollsAdapter.onShareClickListener?.let {
                    setOnShareClicked(it)
                }
                onPollLikeClicked = this@PollsAdapter.onPollLikeClicked
            }
        }
    }

    /**
     * Each row id is the poll id widened to Long.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun update(item: Poll, payload: String?) {
        // Removes the old entry and inserts the new one at the same index so the row rebuilds from
        // fresh data; payload is ignored.
        val pos = getPosition(item)
        removeAt(pos, false)
        addItem(item, pos)
    }
}
