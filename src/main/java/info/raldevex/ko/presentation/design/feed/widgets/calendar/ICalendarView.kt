/*
 * Declares the calendar view contract, whose setData calls are all kept and replayed in order.
 */
package info.raldevex.ko.presentation.design.feed.widgets.calendar

import info.raldevex.ko.data.model.design.FeedCalendarController.DateUI
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface ICalendarView : MvpView {
    fun setData(dates: List<DateUI>, deeplinkType: String?)
}
