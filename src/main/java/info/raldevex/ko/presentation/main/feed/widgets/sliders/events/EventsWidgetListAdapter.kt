/*
 * Feeds the events slider's RecyclerView from a list of EventFeedItem. Onboarding entries get a
 * FirstCardItemView and events get an EventItemView. getItemViewType and onBindViewHolder both
 * turn the adapter position into a list index with the same mapIndex call, so they agree on the
 * item. Binding also records the current and furthest positions, which EventsWidgetView reads to
 * send a scroll stat.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.FirstCardItemView

class EventsWidgetListAdapter : AListAdapter<EventFeedItem, RecyclerView.ViewHolder>() {

    /**
     * Passed to every EventItemView bind; EventsWidgetView sets it before attaching the adapter.
     */
    var onEventLikeClick: ((item: Event, callback: () -> Unit) -> Unit)? = null

    /**
     * Starts at 1, so binding positions 0 and 1 never raise the flag; the first update happens at
     * position 2.
     */
    var maxPosition = 1
    var currentPosition = 0
    /**
     * Raised when maxPosition grows and cleared by EventsWidgetView after it sends the stat.
     */
    var isMaxPositionUpdated = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ONBOARDING_TYPE -> {
                val view = FirstCardItemView(parent.context)
                DefaultViewHolder(view)
            }
            EVENT_TYPE -> {
                val view = EventItemView(parent.context)
                DefaultViewHolder(view)
            }
            else -> {
                val view = EventItemView(parent.context)
                DefaultViewHolder(view).apply {
                    setIsRecyclable(false)
                }
            }
        }.apply {
            // Wrap content in both directions lets each card keep its own size in the horizontal
            // list.
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no data nothing is bound and positions are not tracked.
        if (isEmpty()) {
            return
        }

        val item: EventFeedItem =
            getItem(mapIndex(position, data().size, 1))
        // If the matching payload is null, the holder keeps whatever it showed last.
        when (getItemViewType(position)) {
            ONBOARDING_TYPE ->
                item.eventsOnboarding?.let {
                    (holder.itemView as FirstCardItemView).bind(it, EntityType.Event)
                }
            EVENT_TYPE ->
                item.event?.let {
                    (holder.itemView as EventItemView).bind(it, onEventLikeClick)
                }
        }
        currentPosition = position
        // Binding positions 0 to 4 in order raises maxPosition at 2, 3 and 4, ending at 4 with the
        // flag set.
        if (maxPosition < position) {
            maxPosition = position
            isMaxPositionUpdated = true
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data()[mapIndex(position, data().size, 1)].getItemViewType()
    }

    companion object {
        const val EVENT_TYPE = 2
        const val ONBOARDING_TYPE = 1
    }
}
