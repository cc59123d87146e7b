/*
 * Supplies the Moxy view state for FeedEventsController by returning a new IEventsView$$State
 * instance on each call.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.events.`IEventsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FeedEventsController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IEventsView$$State`()
}
