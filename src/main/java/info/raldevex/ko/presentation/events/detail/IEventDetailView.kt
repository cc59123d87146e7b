/*
 * Adds event-specific calls to the generic entity detail view; the class-level AddToEndStrategy
 * makes Moxy queue and replay each call by default.
 */
package info.raldevex.ko.presentation.events.detail

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IEventDetailView<D>: IEntityItemDetailView<D> {

    fun setEvent(event: Event?)

    fun showBubble()
}
