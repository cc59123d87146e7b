/*
 * Records each IEventsView call as a Moxy view command and forwards it to every attached view, so
 * a view attached later gets the kept commands replayed. Each call registers its command before
 * checking for views, so commands are kept even while no view is attached.
 */
package info.raldevex.ko.presentation.design.feed.widgets.events

import info.raldevex.ko.data.model.design.FeedEventsController

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `IEventsView$$State` : MvpViewState<IEventsView>(), IEventsView {

    override fun setData(items: List<FeedEventsController.Events>) {
        val command = SetDataCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setData(items) }
        viewCommands.afterApply(command)
    }

    override fun updateData(items: List<FeedEventsController.Events>) {
        val command = UpdateDataCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateData(items) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every setData command in order, so a reattached view replays all of
     * them.
     */
    inner class SetDataCommand(
        val items: List<FeedEventsController.Events>,
    ) : ViewCommand<IEventsView>("setData", AddToEndStrategy::class.java) {

        override fun apply(view: IEventsView) = view.setData(items)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest updateData command and drops earlier ones.
     */
    inner class UpdateDataCommand(
        val items: List<FeedEventsController.Events>,
    ) : ViewCommand<IEventsView>("updateData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IEventsView) = view.updateData(items)
    }
}
