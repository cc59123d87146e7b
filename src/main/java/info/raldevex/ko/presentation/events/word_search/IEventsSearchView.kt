/*
 * Declares the search screen's view calls on top of IBaseEventsView; the annotation on the
 * interface makes AddToEndStrategy the default for each method here.
 */
package info.raldevex.ko.presentation.events.word_search

import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.presentation.events.list.IBaseEventsView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip

@StateStrategyType(value = AddToEndStrategy::class)
interface IEventsSearchView : IBaseEventsView {
    fun setSearchEvents(isPopular: Boolean, events: Events)

    fun setHistorySearch(searchList: List<EventsSearchCache.Search>)

    fun scrollUp()

    fun displayInactiveSearchLine()

    /**
     * Skip overrides that default, so going back is never replayed to a new view.
     */
    @Skip
    fun toBack()
}
