/*
 * Adds no members to IBaseEventsView; the annotation sets AddToEndSingleStrategy as this view's
 * default command strategy.
 */
package info.raldevex.ko.presentation.events.list.events_with_params

import info.raldevex.ko.presentation.events.list.IBaseEventsView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IEventsWithParams: IBaseEventsView {
}
