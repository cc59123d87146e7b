/*
 * Defines the events list screen's view contract for Moxy. Calls default to AddToEndStrategy, so
 * they are queued and replayed onto views that attach later. selectTabById, setFilterTabs and
 * showOnLike are marked to skip instead, so they reach only views attached at call time.
 */
package info.raldevex.ko.presentation.events.list.main

import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.events.filters.EventFiltersView
import info.raldevex.ko.presentation.events.list.IBaseEventsView
import info.raldevex.ko.presentation.views.Stories.Story
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip
import java.util.Date

@StateStrategyType(AddToEndStrategy::class)
interface IEventsView: IBaseEventsView {

    /**
     * This is a one-shot call: a tab selection made while no view is attached is lost rather than
     * replayed.
     */
    @Skip
    fun selectTabById(value: Int, invokeCallback: Boolean)
    fun setTabs(buttons: List<CustomToggleButtonGroup.Button>)
    @StateStrategyType(SkipStrategy::class)
    fun setFilterTabs(tabs: List<EventFiltersView.Tab>)
    fun setDateRange(start: Date?, end: Date?)
    fun loadStories(stories: List<Story>)
    fun setTags(tags: List<EventTag>)
    fun setInfinite(state: Boolean)
    fun addTab(button: CustomToggleButtonGroup.Button, index: Int)
    fun setFavoriteIcon(isFavorite: Boolean)
    @Skip
    fun showOnLike()
}
