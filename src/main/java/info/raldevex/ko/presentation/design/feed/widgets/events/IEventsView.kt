/*
 * Declares the two list operations of the events widget; every setData call is kept for replay,
 * but only the latest updateData call is kept.
 */
package info.raldevex.ko.presentation.design.feed.widgets.events

import info.raldevex.ko.data.model.design.FeedEventsController

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEnd
interface IEventsView : MvpView {
    fun setData(items: List<FeedEventsController.Events>)

    @AddToEndSingle
    fun updateData(items: List<FeedEventsController.Events>)
}
