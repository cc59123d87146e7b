/*
 * Stands between AuthPagePresenter and its views. Each IAuthPageView call is wrapped in a command
 * object, handed to the command queue, sent to every attached view and then confirmed with
 * afterApply. The queue uses the command's strategy to decide whether the command is kept, so a
 * view attached later gets AddToEnd commands such as wait replayed, while Skip commands are lost.
 */
package info.raldevex.ko.presentation.auth.authphone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IAuthPageView$$State`: MvpViewState<IAuthPageView>(), IAuthPageView {
    override fun wait(state: Boolean) {
        val command_wait = WaitCommand(state)
        // beforeApply runs first so the command is recorded even when no view is attached.
        viewCommands.beforeApply(command_wait)

        // With no view attached the method returns here and afterApply is not called, so only what
        // beforeApply kept stays queued.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.wait(state)
        }

        // afterApply lets the strategy act once the views have received the command.
        viewCommands.afterApply(command_wait)
    }

    override fun toast(message: String) {
        val command_toast = ToastCommand(message)
        viewCommands.beforeApply(command_toast)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command_toast)

    }

    override fun showSmsFragment(phone: String, smsExpired: Long) {
        val command_showSmsFragment = ShowSmsFragmentCommand(phone, smsExpired)
        viewCommands.beforeApply(command_showSmsFragment)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSmsFragment(phone, smsExpired)
        }

        viewCommands.afterApply(command_showSmsFragment)
    }

    override fun showRegistrationFragment(phone: String) {
        val command_showRegistrationFragment = ShowRegistrationFragmentCommand(phone)
        viewCommands.beforeApply(command_showRegistrationFragment)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRegistrationFragment(phone)
        }

        viewCommands.afterApply(command_showRegistrationFragment)
    }


    /**
     * Holds the state so the queue can replay wait to a view that attaches later; the name and
     * AddToEndStrategy match the interface's annotations.
     */
    inner class WaitCommand(@JvmField val state: Boolean): ViewCommand<IAuthPageView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IAuthPageView) {
            view.wait(state)
        }
    }


    inner class ToastCommand(@JvmField val message: String): ViewCommand<IAuthPageView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IAuthPageView) {
            view.toast(message)
        }
    }


    inner class ShowSmsFragmentCommand(@JvmField val phone: String, @JvmField val smsExpired: Long): ViewCommand<IAuthPageView>("showSmsFragment", SkipStrategy::class.java) {
        override fun apply(view: IAuthPageView) {
           view.showSmsFragment(phone, smsExpired)
        }
    }


    inner class ShowRegistrationFragmentCommand(@JvmField val phone: String): ViewCommand<IAuthPageView>("showRegistrationFragment", SkipStrategy::class.java) {
        override fun apply(view: IAuthPageView) {
            view.showRegistrationFragment(phone)
        }
    }
}
