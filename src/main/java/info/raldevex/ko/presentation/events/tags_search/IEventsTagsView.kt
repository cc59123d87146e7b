/*
 * Lets the tag search presenter hand the tag list to its screen or close it, on top of the shared
 * base view calls.
 */
package info.raldevex.ko.presentation.events.tags_search

import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.presentation.common.IBaseView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IEventsTagsView : IBaseView {
    fun setTags(tags: List<EventTag>)

    fun closeScreen()
}
