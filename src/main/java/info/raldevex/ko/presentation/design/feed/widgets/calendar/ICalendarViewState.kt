/*
 * Queues each calendar setData call as a command and forwards it to every attached view. With
 * AddToEndStrategy every call stays in the queue, so a view that attaches later gets them all
 * replayed in order.
 */
package info.raldevex.ko.presentation.design.feed.widgets.calendar

import info.raldevex.ko.data.model.design.FeedCalendarController.DateUI
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

open class `ICalendarView$$State` : MvpViewState<ICalendarView>(), ICalendarView{
    override fun setData(dates: List<DateUI>, deeplinkType: String?) {
        val command = SetDataCommand(dates, deeplinkType)
        viewCommands.beforeApply(command)

        // With no view attached, the call is only recorded and is replayed later through apply.
        if(hasNotView()) return

        views.forEach {
            it.setData(dates, deeplinkType)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(
        val dates: List<DateUI>,
        val deeplinkType: String?,
    ): ViewCommand<ICalendarView>("setData", AddToEndStrategy::class.java){
        override fun apply(view: ICalendarView) {
            view.setData(dates, deeplinkType)
        }
    }
}
