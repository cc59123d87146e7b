/*
 * Lists events as DetailEventFeedItem cards. Each holder is an anonymous ViewHolder around a new
 * item view, and binding casts itemView back to pass in the event at that position.
 */
package info.raldevex.ko.presentation.events.detail.events_feed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class DetailEventFeedAdapter : AListAdapter<Event, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = DetailEventFeedItem(parent.context)
        return object : RecyclerView.ViewHolder(item) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as DetailEventFeedItem).bind(getItem(position))
    }
}
