/*
 * Declares the favorite-tag events view, inheriting every base events view method, with
 * AddToEndSingleStrategy as its default command strategy.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag

import info.raldevex.ko.presentation.events.list.IBaseEventsView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IFavoriteEvents : IBaseEventsView
