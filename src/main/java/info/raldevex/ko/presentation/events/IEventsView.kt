/*
 * Lists the screens the events activity can switch to, one method each; showEvents and
 * showEventsWithParams give defaults, so callers may leave out arguments.
 */
package info.raldevex.ko.presentation.events

import android.os.Bundle

import info.raldevex.ko.data.model.rest.events.EventTag

import moxy.MvpView

interface IEventsView : MvpView {

    fun showEvents(isForYouEvents: Boolean = false)

    fun showEventDetail(eventId: Int)

    fun showTagedEvents(eventTag: EventTag)

    fun showViewedEvents()

    fun showFavoriteEvents()

    fun showEventsWithParams(
        title: String? = null,
        tags: List<EventTag>? = null,
        params: Bundle? = null
    )

    fun showEventsSearch()

    fun showLikedEvents()
}
