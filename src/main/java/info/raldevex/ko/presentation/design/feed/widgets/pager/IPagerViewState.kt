/*
 * Relays setData to attached pager views and records each call in the view-state queue, so a view
 * that attaches later gets every queued list replayed.
 */
package info.raldevex.ko.presentation.design.feed.widgets.pager

import info.raldevex.ko.data.model.design.FeedPagerController
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IPagerView$$State` : MvpViewState<IPagerView>(), IPagerView {
    override fun setData(list: List<FeedPagerController.Item>) {
        val command = SetDataCommand(list)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays only in the queue and is applied later through
        // SetDataCommand.apply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setData(list)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(
        val items: List<FeedPagerController.Item>
    ) : ViewCommand<IPagerView>("setData", AddToEndStrategy::class.java) {
        override fun apply(view: IPagerView) {
            view.setData(items)
        }
    }
}
