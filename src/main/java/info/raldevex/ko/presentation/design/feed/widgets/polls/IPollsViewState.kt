/*
 * Forwards both polls commands to every attached view and records them in the view-state queue, so
 * a view that attaches later is replayed. setData commands build up in call order, while
 * updateData uses the single-instance strategy, so a new update drops any earlier queued one.
 */
package info.raldevex.ko.presentation.design.feed.widgets.polls

import info.raldevex.ko.data.model.design.FeedPollsController
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `IPollsView$$State` : MvpViewState<IPollsView>(), IPollsView {
    override fun setData(list: List<FeedPollsController.Polls>) {
        val command = SetDataCommand(list)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply and leaves the recorded command queued for a view that
        // attaches later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setData(list)
        }
        viewCommands.afterApply(command)
    }

    override fun updateData(list: List<FeedPollsController.Polls.Item>) {
        val command = UpdateDataCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateData(list)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(
        val data: List<FeedPollsController.Polls>
    ) : ViewCommand<IPollsView>("setData", AddToEndStrategy::class.java) {
        override fun apply(view: IPollsView) {
            view.setData(data)
        }
    }

    /**
     * Holds the list so the queued update can be reapplied to a view that attaches after the call.
     */
    inner class UpdateDataCommand(
        val data: List<FeedPollsController.Polls.Item>
    ) : ViewCommand<IPollsView>("updateData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPollsView) {
            view.updateData(data)
        }
    }
}
