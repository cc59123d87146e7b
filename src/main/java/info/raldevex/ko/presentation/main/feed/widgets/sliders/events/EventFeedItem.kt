/*
 * Wraps one entry of the events slider: either an event or an onboarding first card. A type string
 * picks which one applies, and Gson reads and writes it as "feedType". That type decides which
 * payload equals compares, which view type the adapter gets and which id generateItemId uses.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.events

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.data.model.rest.events.Event
import java.util.Date

class EventFeedItem(
    @SerializedName("feedType")
    var type: String = EVENTS_FEED_ITEM_MESSAGE,
    val event: Event? = null,
    val eventsOnboarding: SlidersFirstCard? = null,
) {
    /**
     * Adds the current time in milliseconds to the chosen payload's id, so repeated calls on the
     * same item give different values. For example, id 5 at time 1000 gives 1005. Any type other
     * than onboarding uses the event, and the result is 0 when that payload is null.
     */
    fun generateItemId(): Long {
        return when (type) {
            EVENTS_FEED_ITEM_ONBOARDING -> {
                eventsOnboarding?.let { it.id.toLong() + Date().time } ?: 0
            }
            else -> {
                event?.let { it.id.toLong() + Date().time } ?: 0
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        return when (other) {
            is EventFeedItem -> {
                if (type != other.type) return false
                // Once the types match, only payload ids are compared, so two items of the same
                // type whose payloads are both null count as equal.
                if (other.type == EVENTS_FEED_ITEM_ONBOARDING)
                    return eventsOnboarding?.id == other.eventsOnboarding?.id
                return event?.id == other.event?.id
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return (type.hashCode() * 31 + (eventsOnboarding?.hashCode() ?: 0)) * 31 + (event?.hashCode()
            ?: 0)
    }

    /**
     * An unknown type maps to 0, which onCreateViewHolder sends to its else branch.
     */
    fun getItemViewType(): Int {
        return when (type) {
            EVENTS_FEED_ITEM_MESSAGE -> EventsWidgetListAdapter.EVENT_TYPE
            EVENTS_FEED_ITEM_ONBOARDING -> EventsWidgetListAdapter.ONBOARDING_TYPE
            else -> 0
        }
    }

    companion object {
        const val EVENTS_FEED_ITEM_MESSAGE = "ITEM_EVENT_MESSAGE"
        const val EVENTS_FEED_ITEM_ONBOARDING = "EVENTS_FEED_ITEM_ONBOARDING"
    }
}
