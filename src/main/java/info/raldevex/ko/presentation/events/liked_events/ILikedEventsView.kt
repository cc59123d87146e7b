/*
 * Adds a like-animation call to the events view, never queued for replay.
 */
package info.raldevex.ko.presentation.events.liked_events

import info.raldevex.ko.presentation.events.list.IBaseEventsView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ILikedEventsView : IBaseEventsView {

    fun showOnLike()
}
