/*
 * Tag-list view contract; all methods come from IBaseEventsView, and AddToEndSingleStrategy is the
 * default strategy.
 */
package info.raldevex.ko.presentation.events.list.tags

import info.raldevex.ko.presentation.events.list.IBaseEventsView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ITagEvents : IBaseEventsView
