/*
 * Returns the feed itself as its only item, with the events inside it.
 */
package info.raldevex.ko.data.model.rest.widget

import info.raldevex.ko.data.model.rest.events.Event

data class EventsFeed(
    val events: List<Event>
) : Feed<EventsFeed>() {
    override fun getData() = listOf(this)
}
