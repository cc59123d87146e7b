/*
 * Gives Moxy a new ICalendarView$$State, the view state that carries this controller's commands to
 * its calendar view.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.calendar.`ICalendarView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FeedCalendarController$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICalendarView$$State`()
}
