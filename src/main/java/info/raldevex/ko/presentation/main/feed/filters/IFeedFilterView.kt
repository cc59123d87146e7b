/*
 * View contract for the feed filter screen. The interface-level AddToEndStrategy governs
 * addFilters, which adds one titled filter group.
 */
package info.raldevex.ko.presentation.main.feed.filters

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.presentation.common.moxymvp.IView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IFeedFilterView : IView {
    fun addFilters(filters: List<ContentFilter>, title: String)
}
