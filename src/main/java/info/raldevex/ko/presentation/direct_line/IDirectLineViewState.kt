/*
 * Records close and wait calls, then forwards them to attached IDirectLineView instances; a view
 * that attaches later receives the recorded commands. With AddToEndSingleStrategy, a new command
 * replaces the earlier one of the same name, so only the latest wait state and one close are
 * replayed.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `IDirectLineView$$State` : MvpViewState<IDirectLineView>(), IDirectLineView {
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.wait(state)
        }
        // afterApply runs only when at least one view got the call.
        viewCommands.afterApply(command)
    }

    inner class WaitCommand(val state: Boolean) : ViewCommand<IDirectLineView>("wait", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDirectLineView) {
            view.wait(state)
        }

    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<IDirectLineView>("close", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDirectLineView) {
            view.close()
        }

    }

}
