/*
 * Keeps and forwards commands for IPaymentJkhScreenView under Moxy. Each method wraps its
 * arguments in a ViewCommand and lets the command queue record it through beforeApply. If any view
 * is attached, it then calls the same method on every attached view and finishes with afterApply.
 * AddToEndStrategy commands stay in the queue and are replayed to views that attach later, while
 * SkipStrategy commands are not kept, so a toast or error sent with no view attached is lost. The
 * inner classes hold the arguments and repeat a single call in apply.
 */
package info.raldevex.ko.presentation.jkh.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IPaymentJkhScreenView$$State` : MvpViewState<IPaymentJkhScreenView>(), IPaymentJkhScreenView {
    /**
     * The command is recorded before the view check, so a URL requested while no view is attached
     * is still applied when one attaches.
     */
    override fun loadUrl(url: String) {

        val command: ViewCommand<IPaymentJkhScreenView> = LoadUrlCommand(
                url
        )
        this.viewCommands.beforeApply(command)

        // With no view attached, the method returns right after recording, so afterApply runs only
        // when views were actually called.
        if (this.hasNotView()) return

        for (view in views) {
            view.loadUrl(url)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Follows the same steps as loadUrl; the whole HTML string stays inside the command for as
     * long as it is queued.
     */
    override fun loadHTMLPage(html: String) {

        val command: ViewCommand<IPaymentJkhScreenView> = LoadHTMLPageCommand(
                html
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.loadHTMLPage(html)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * closeSuccess and closeFail both use AddToEndStrategy, so if both are sent before a view
     * attaches, both are replayed in the order they were sent.
     */
    override fun closeSuccess() {

        val command: ViewCommand<IPaymentJkhScreenView> = CloseSuccessCommand(
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.closeSuccess()
        }

        this.viewCommands.afterApply(command)
    }

    override fun closeFail(message: String) {

        val command = CloseFailCommand(
                message
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.closeFail(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Every show or hide sent while no view is attached is queued and replayed in order, so the
     * last call decides what the view finally shows.
     */
    override fun showLoadingProgress(show: Boolean) {

        val command: ViewCommand<IPaymentJkhScreenView> = ShowLoadingProgressCommand(
                show
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(show)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads share the tag "showToast" and use SkipStrategy, so a toast reaches
     * only the views attached at the time of the call.
     */
    override fun showToast(messageStringResId: Int) {

        val command: ViewCommand<IPaymentJkhScreenView> = ShowToastCommand(
                messageStringResId
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.showToast(messageStringResId)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showToast(message: String?) {

        val command: ViewCommand<IPaymentJkhScreenView> = ShowToast1Command(
                message
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The action lambda goes to the views as is and is not kept afterwards, because this command
     * uses SkipStrategy.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {

        val command = ShowErrorActionViewCommand(
                message,
                action
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.showErrorActionView(message, action)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Hiding uses AddToEndStrategy, unlike showErrorActionView, so a hide sent while no view is
     * attached is replayed on attach even though the matching show was dropped.
     */
    override fun hideErrorActionView() {

        val command: ViewCommand<IPaymentJkhScreenView> = HideErrorActionViewCommand(
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.hideErrorActionView()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * showError(Int) and showError(String?) share the tag "showError", and neither is kept in the
     * queue.
     */
    override fun showError(message: Int) {

        val command: ViewCommand<IPaymentJkhScreenView> = ShowErrorCommand(
                message
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {

        val command: ViewCommand<IPaymentJkhScreenView> = ShowError1Command(
                message
        )
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand decide how the queue stores or drops
     * each command; apply repeats exactly one view call with the stored arguments.
     */
    inner class LoadUrlCommand(val url: String) : ViewCommand<IPaymentJkhScreenView>("loadUrl", AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.loadUrl(url)
        }
    }

    inner class LoadHTMLPageCommand(val html: String) : ViewCommand<IPaymentJkhScreenView>("loadHTMLPage", AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.loadHTMLPage(html)
        }
    }

    /**
     * Has no arguments, so replaying it needs no stored state.
     */
    inner class CloseSuccessCommand() : ViewCommand<IPaymentJkhScreenView>("closeSuccess", AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.closeSuccess()
        }
    }

    inner class CloseFailCommand(val message: String) : ViewCommand<IPaymentJkhScreenView>("closeFail", AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.closeFail(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IPaymentJkhScreenView>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<IPaymentJkhScreenView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * The "1" in the name keeps this class apart from ShowToastCommand for the String overload,
     * while the tag stays "showToast".
     */
    inner class ShowToast1Command(val message: String?) : ViewCommand<IPaymentJkhScreenView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) : ViewCommand<IPaymentJkhScreenView>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand() : ViewCommand<IPaymentJkhScreenView>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<IPaymentJkhScreenView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.showError(message)
        }
    }

    /**
     * Pairs with ShowErrorCommand the same way, covering the String overload under the shared
     * "showError" tag.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<IPaymentJkhScreenView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IPaymentJkhScreenView) {
            view.showError(message)
        }
    }
}
