/*
 * Turns each INewsView call into a Moxy command and runs it on every attached view. The command
 * queue keeps these calls so that a view attached later gets them replayed. Each setData call is
 * added to the queue, while a new updateData replaces any earlier updateData command.
 */
package info.raldevex.ko.presentation.design.feed.widgets.news

import info.raldevex.ko.data.model.design.FeedNewsController
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `INewsView$$State` : MvpViewState<INewsView>(), INewsView {

    override fun setData(data: List<FeedNewsController.News>) {
        this.SetDataCommand(data).apply {
            viewCommands.beforeApply(this)
            // With no view attached, the command stays in the queue that beforeApply filled, and
            // afterApply is skipped until a view can receive it.
            if (hasNotView()) return
            views.forEach { this.apply(it) }
            viewCommands.afterApply(this)
        }
    }

    inner class SetDataCommand(val data: List<FeedNewsController.News>) : ViewCommand<INewsView>("setData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.setData(data)
        }
    }

    override fun updateData(data: List<FeedNewsController.News>) {
        this.UpdateDataCommand(data).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { this.apply(it) }
            viewCommands.afterApply(this)
        }
    }

    inner class UpdateDataCommand(val data: List<FeedNewsController.News>) : ViewCommand<INewsView>("updateData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.updateData(data)
        }
    }
}
