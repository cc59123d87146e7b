/*
 * Moxy view state for IWebTextView: each view method is wrapped in a command, recorded in
 * viewCommands and then forwarded to every attached view. Both commands use AddToEndStrategy, so
 * each call is appended to the queue and replayed in order to a view that attaches later.
 */
package info.raldevex.ko.presentation.auth.registration.agreement

import info.raldevex.ko.data.model.database.Text

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IWebTextView$$State` : MvpViewState<IWebTextView>(), IWebTextView {

    inner class OnWebViewLoadedCommand(val text: Text) :
        ViewCommand<IWebTextView>(
            "onWebViewLoaded",
            AddToEndStrategy::class.java
        ) {

        override fun apply(view: IWebTextView) {
            view.onWebViewLoaded(text)
        }
    }

    override fun onWebViewLoaded(text: Text) {
        val command = OnWebViewLoadedCommand(text)
        // Recorded before the view check so the call is kept for replay even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.onWebViewLoaded(text) }
        viewCommands.afterApply(command)
    }

    inner class WaitCommand(val state: Boolean) :
        ViewCommand<IWebTextView>(
            "wait",
            AddToEndStrategy::class.java
        ) {

        override fun apply(view: IWebTextView) {
            view.wait(state)
        }
    }

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.wait(state) }
        viewCommands.afterApply(command)
    }
}
