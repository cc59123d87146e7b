/*
 * Moxy view-state for IConfirmAddressView. Each call from the presenter is wrapped in a command
 * object, recorded in the command queue, forwarded to each attached view, and, depending on its
 * strategy, kept for replay to views that attach later. Every method follows the same order: build
 * the command, call viewCommands.beforeApply, return early when no view is attached, call each
 * view, then call viewCommands.afterApply. AddToEndStrategy commands stay queued and are replayed
 * in order. SkipStrategy commands are never queued, so they reach only the views attached at call
 * time.
 */
package info.raldevex.ko.presentation.jkh.confirm_address

import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter's viewState can be called as if it were a
 * view.
 */
class `IConfirmAddressView$$State` : MvpViewState<IConfirmAddressView>(), IConfirmAddressView {

    override fun enableConfirmButton(enable: Boolean) {
        val enableConfirmButtonCommand =
            EnableConfirmButtonCommand(enable)
        // beforeApply runs before the hasNotView check, so the strategy queues the command even
        // when no view is attached; this is what lets a later view receive it.
        viewCommands.beforeApply(enableConfirmButtonCommand)
        // With no view attached, afterApply is skipped and the queued command waits for the next
        // attach.
        if (hasNotView()) return
        for (view in views) {
            view.enableConfirmButton(enable)
        }
        // afterApply gives the strategy a chance to adjust the queue after delivery.
        viewCommands.afterApply(enableConfirmButtonCommand)
    }

    /**
     * The command holds the enable flag so it can be replayed; the tag string names the command in
     * the queue.
     */
    inner class EnableConfirmButtonCommand(val enable: Boolean) :
        ViewCommand<IConfirmAddressView>("enableConfirmButton", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.enableConfirmButton(enable)
        }
    }

    /**
     * Under AddToEnd every method change is replayed in order on reattach, so the view ends with
     * the last method set.
     */
    override fun setConfirmMethod(method: ConfirmAddressMethod) {
        val setConfirmMethodCommandCommand =
            SetConfirmMethodCommand(method)
        viewCommands.beforeApply(setConfirmMethodCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setConfirmMethod(method)
        }
        viewCommands.afterApply(setConfirmMethodCommandCommand)
    }

    inner class SetConfirmMethodCommand(val method: ConfirmAddressMethod) :
        ViewCommand<IConfirmAddressView>("setConfirmMethod", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.setConfirmMethod(method)
        }
    }

    /**
     * Error messages are queued too, so a reattached view shows earlier error messages again, each
     * with its timeout.
     */
    override fun showErrorMessage(errorMessage: String, timeout: Long) {
        val showErrorMessageCommandCommand =
            ShowErrorMessageCommand(errorMessage, timeout)
        viewCommands.beforeApply(showErrorMessageCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(errorMessage, timeout)
        }
        viewCommands.afterApply(showErrorMessageCommandCommand)
    }

    inner class ShowErrorMessageCommand(val errorMessage: String, val timeout: Long) :
        ViewCommand<IConfirmAddressView>("showErrorMessage", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showErrorMessage(errorMessage, timeout)
        }
    }

    /**
     * Success is queued like the other calls, so a view attached after the repository callback
     * still receives onSuccessConfirm.
     */
    override fun onSuccessConfirm() {
        val onSuccessConfirmCommandCommand =
            OnSuccessConfirmCommand()
        viewCommands.beforeApply(onSuccessConfirmCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessConfirm()
        }
        viewCommands.afterApply(onSuccessConfirmCommandCommand)
    }

    inner class OnSuccessConfirmCommand :
        ViewCommand<IConfirmAddressView>("onSuccessConfirm", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.onSuccessConfirm()
        }
    }

    /**
     * Both true and false calls are queued, and replay runs them in order, so the last value wins.
     */
    override fun showProcessing(enable: Boolean) {
        val showProcessingCommandCommand =
            ShowProcessingCommand(enable)
        viewCommands.beforeApply(showProcessingCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showProcessing(enable)
        }
        viewCommands.afterApply(showProcessingCommandCommand)
    }

    inner class ShowProcessingCommand(val enable: Boolean) :
        ViewCommand<IConfirmAddressView>("showProcessing", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showProcessing(enable)
        }
    }

    /**
     * This method is not declared in IConfirmAddressView itself and comes from IView; it still
     * uses AddToEndStrategy.
     */
    override fun showLoadingProgress(show: Boolean) {
        val showLoadingProgressCommandCommand =
            ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(showLoadingProgressCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(showLoadingProgressCommandCommand)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IConfirmAddressView>("showLoadingProgress", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Toasts use SkipStrategy. A toast sent while no view is attached is lost, and one that was
     * shown is not repeated on reattach.
     */
    override fun showToast(messageStringResId: Int) {
        val showToastCommandCommand =
            ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(showToastCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageStringResId)
        }
        viewCommands.afterApply(showToastCommandCommand)
    }

    inner class ShowToastCommand(val messageStringResId: Int) :
        ViewCommand<IConfirmAddressView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * The String overload needs its own command class, ShowToast1Command, because ShowToastCommand
     * already holds the Int form; both share the tag showToast.
     */
    override fun showToast(message: String?) {
        val showToastCommandCommand =
            ShowToast1Command(message)
        viewCommands.beforeApply(showToastCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(showToastCommandCommand)
    }

    inner class ShowToast1Command(val message: String?) :
        ViewCommand<IConfirmAddressView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showToast(message)
        }
    }

    /**
     * The action lambda is passed straight to each view; under SkipStrategy it is not kept for
     * later views.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val showErrorActionViewCommandCommand =
            ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(showErrorActionViewCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorActionView(message, action)
        }
        viewCommands.afterApply(showErrorActionViewCommandCommand)
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<IConfirmAddressView>("showErrorActionView", SkipStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showErrorActionView(message, action)
        }
    }

    /**
     * Hiding uses AddToEndStrategy while showing uses SkipStrategy, so a reattached view receives
     * the hide but never an old error action view.
     */
    override fun hideErrorActionView() {
        val hideErrorActionViewCommandCommand =
            HideErrorActionViewCommand()
        viewCommands.beforeApply(hideErrorActionViewCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.hideErrorActionView()
        }
        viewCommands.afterApply(hideErrorActionViewCommandCommand)
    }

    inner class HideErrorActionViewCommand :
        ViewCommand<IConfirmAddressView>("hideErrorActionView", AddToEndStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.hideErrorActionView()
        }
    }

    /**
     * Both showError overloads use SkipStrategy, like the toasts, and reach only the views
     * attached at call time.
     */
    override fun showError(message: Int) {
        val showErrorCommandCommand =
            ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(showErrorCommandCommand)
    }

    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<IConfirmAddressView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val showErrorCommandCommand =
            ShowError1Command(message)
        viewCommands.beforeApply(showErrorCommandCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(showErrorCommandCommand)
    }

    inner class ShowError1Command(val message: String?) :
        ViewCommand<IConfirmAddressView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IConfirmAddressView) {
            view.showError(message)
        }
    }
}
