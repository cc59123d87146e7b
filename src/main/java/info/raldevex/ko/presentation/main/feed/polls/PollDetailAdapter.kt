/*
 * Adapts a poll detail list whose poll rows are drawn by PollDetailView, while every other view
 * type is left to EntityItemDetailAdapter. A full bind passes the poll, the data-click callback
 * and the adapter's like, share and hide callbacks into the view. A payload bind refreshes only
 * the like state.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.IShowImageListener
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import info.raldevex.ko.presentation.main.feed.models.Poll

class PollDetailAdapter(private val listener: IShowImageListener) : EntityItemDetailAdapter<EntityDetailItem<Poll>>() {

    companion object {
        /**
         * The only view type this class builds itself; any other value is delegated to the
         * superclass.
         */
        private const val TYPE_POLL = 1
    }

    /**
     * These callbacks are copied into the view on each full bind, so a later change reaches only
     * rows bound after it.
     */
    var onPollLikeClicked: ((Poll) -> Unit)? = null
    var onShareClickListener: PollsAdapter.OnShareClickListener? = null
    var onAnswersHide: (() -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = when (viewType) {
            TYPE_POLL -> PollDetailView(parent.context)
            else -> null
        }
        // A null view means the type is not TYPE_POLL, so the base adapter creates the holder.
        return if (view == null) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            AListAdapter.DefaultViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base bind runs first, and an empty list stops before getItem.
        if (isEmpty()) return
        val item = getItem(position)
        when (getItemViewType(position)) {
            TYPE_POLL -> (holder.itemView as PollDetailView).apply {
                setShowImageListener(listener)
                // item.item!! throws if a TYPE_POLL row holds no poll.
                this.bind(
                    item.item!!,
                    {onDataClickListener?.invoke(item)}
                )
                onPollLikeClicked = this@PollDetailAdapter.onPollLikeClicked
                // The share listener is set only when non-null.
                this@PollDetailAdapter.onShareClickListener?.let { setOnShareClicked(it) }
                onAnswersHide = this@PollDetailAdapter.onAnswersHide
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val item = getItem(position)
        if (item.item == null) return
        // Payloads are matched by their string form. The safe cast skips holders whose view is not
        // a PollDetailView.
        payloads.forEach { payload ->
            when(payload.toString()) {
                PollsAdapter.POLL_LIKE_STATE_CHANGED -> {
                    (holder.itemView as? PollDetailView)?.showLikeState()
                }
            }
        }
    }
}
