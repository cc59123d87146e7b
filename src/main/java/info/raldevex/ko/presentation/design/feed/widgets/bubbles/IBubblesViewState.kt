/*
 * Wraps each bubbles setData call in a command, records it in the view state queue and forwards it
 * to every attached view. A view that attaches later receives the recorded call through the
 * command's apply.
 */
package info.raldevex.ko.presentation.design.feed.widgets.bubbles

import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.domain.injections.IDependencyProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `IBubblesView$$State` : MvpViewState<IBubblesView>(), IBubblesView {

    override fun setData(items: List<FeedBubblesController.Item>, provider: IDependencyProvider) {
        val command = SetDataCommand(items, provider)
        // The command is recorded before the early return, so the data is kept even when no view
        // is attached. Under AddToEndSingle, a newer setData replaces the older one in the queue.
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach{
            it.setData(items, provider)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(
        val items: List<FeedBubblesController.Item>,
        val provider: IDependencyProvider,
    ): ViewCommand<IBubblesView>("setData", AddToEndSingleStrategy::class.java){
        override fun apply(view: IBubblesView) {
            view.setData(items, provider)
        }
    }
}
