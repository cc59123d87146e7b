/*
 * Declares the more-events screen's view as the base events view, with AddToEndSingleStrategy as
 * its default command strategy.
 */
package info.raldevex.ko.presentation.events.list.more

import info.raldevex.ko.presentation.events.list.IBaseEventsView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IMoreEvents : IBaseEventsView
