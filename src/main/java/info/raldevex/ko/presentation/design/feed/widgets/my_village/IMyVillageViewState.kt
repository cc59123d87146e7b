/*
 * Moxy view state for IMyVillageView. setData queues a SetDataCommand, passes the list to each
 * attached view, and keeps the command so it can be replayed to views that attach later.
 */
package info.raldevex.ko.presentation.design.feed.widgets.my_village

import info.raldevex.ko.data.model.design.FeedMyVillageController
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IMyVillageView$$State` : MvpViewState<IMyVillageView>(), IMyVillageView {

    override fun setData(data: List<FeedMyVillageController.Item>) {

        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)

        // With no attached view, the command is only queued until one attaches.
        if (hasNotView()) return

        views.forEach { it.setData(data) }

        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(val data: List<FeedMyVillageController.Item>) :
        ViewCommand<IMyVillageView>("setData", AddToEndStrategy::class.java) {

        override fun apply(view: IMyVillageView) = view.setData(data)

    }
}
