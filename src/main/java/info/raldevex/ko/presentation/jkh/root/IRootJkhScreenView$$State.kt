/*
 * Moxy view state for IRootJkhScreenView. Each method wraps its arguments in a ViewCommand, lets
 * the command's strategy update the queue, forwards the call to every attached view and then lets
 * the strategy finish. When no view is attached, the method returns after beforeApply, so the
 * command survives only if its strategy queued it. AddToEnd commands are replayed to views that
 * attach later, OneExecution commands are kept until delivered once, and Skip commands are dropped
 * when no view is present.
 */
package info.raldevex.ko.presentation.jkh.root

import info.raldevex.ko.data.model.rest.jkh.JkhAddress

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IRootJkhScreenView$$State` : MvpViewState<IRootJkhScreenView>(), IRootJkhScreenView {
    override fun showConfirmAddress(address: JkhAddress) {
        val command = ShowConfirmAddressCommand(address)
        // beforeApply must run before the hasNotView check, because it queues the OneExecution
        // command so that it reaches a view that attaches later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConfirmAddress(address)
        }
        // afterApply removes the command once it has been delivered, so the confirmation is not
        // shown again on reattach.
        viewCommands.afterApply(command)
    }

    override fun refresh(state: Boolean) {
        // Under AddToEnd every refresh call is appended and replayed in order to each view that
        // attaches, so a restored view receives all past states, not just the last.
        val command = RefreshCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.refresh(state)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageStringResId: Int) {
        // Under the Skip strategy the toast reaches only views attached now; with no view it is
        // lost rather than queued.
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(messageStringResId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {
        // The action lambda is held only by this command object, and the Skip strategy does not
        // keep the command after delivery.
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorActionView(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun hideErrorActionView() {
        // Queued with AddToEnd, so a hide is replayed on reattach even though the earlier
        // showErrorActionView commands, being Skip, were never queued.
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideErrorActionView()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string and the strategy class passed to ViewCommand decide how the queue treats each
     * command.
     */
    inner class ShowConfirmAddressCommand(val address: JkhAddress) :
        ViewCommand<IRootJkhScreenView>("showConfirmAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.showConfirmAddress(address)
        }
    }

    inner class RefreshCommand(val state: Boolean) :
        ViewCommand<IRootJkhScreenView>("refresh", AddToEndStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.refresh(state)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IRootJkhScreenView>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<IRootJkhScreenView>(
        "showToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IRootJkhScreenView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand; the suffix only separates the String
     * overload from the resource-id one.
     */
    inner class ShowToast1Command(val message: String?) : ViewCommand<IRootJkhScreenView>(
        "showToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IRootJkhScreenView) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<IRootJkhScreenView>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand :
        ViewCommand<IRootJkhScreenView>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<IRootJkhScreenView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val message: String?) :
        ViewCommand<IRootJkhScreenView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IRootJkhScreenView) {
            view.showError(message)
        }
    }
}
