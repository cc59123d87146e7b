/*
 * Declares the favourite events view as an IBaseEventsView, with AddToEndSingleStrategy as the
 * default command strategy for its methods.
 */
package info.raldevex.ko.presentation.events.list.favorite

import info.raldevex.ko.presentation.events.list.IBaseEventsView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IFavoriteEvents : IBaseEventsView
