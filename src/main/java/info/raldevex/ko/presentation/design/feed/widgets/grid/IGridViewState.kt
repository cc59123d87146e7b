/*
 * Moxy view state for IGridView. setData records a SetDataCommand in the command queue, forwards
 * the items to every attached view, and replays the queued command to views that attach later.
 */
package info.raldevex.ko.presentation.design.feed.widgets.grid

import info.raldevex.ko.data.model.design.FeedGridController
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IGridView$$State` : MvpViewState<IGridView>(), IGridView {

    override fun setData(items: List<FeedGridController.Item>) {

        val command = SetDataCommand(items)
        viewCommands.beforeApply(command)

        // With no view attached, the command is only queued, and apply replays it once a view
        // attaches.
        if (hasNotView()) return

        views.forEach { it.setData(items) }

        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(val items: List<FeedGridController.Item>) :
        ViewCommand<IGridView>("setData", AddToEndStrategy::class.java) {

        override fun apply(view: IGridView) = view.setData(items)

    }
}
