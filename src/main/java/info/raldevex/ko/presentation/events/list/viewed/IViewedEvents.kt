/*
 * Marker view contract for the viewed-events list; it adds no commands of its own to
 * IBaseEventsView.
 */
package info.raldevex.ko.presentation.events.list.viewed

import info.raldevex.ko.presentation.events.list.IBaseEventsView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IViewedEvents : IBaseEventsView
