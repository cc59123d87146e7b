/*
 * Holds the SMS screen's view calls as Moxy commands so a presenter can call the view whether or
 * not one is attached. Each override follows the same sequence: it wraps its arguments in a
 * command and passes it to viewCommands.beforeApply. If no view is attached it returns there.
 * Otherwise it calls the same method on every attached view and then calls afterApply. The
 * strategy given to each command decides what a reattached view sees: the four AddToEnd commands
 * stay queued and are replayed, while the three Skip commands are not kept.
 */
package info.raldevex.ko.presentation.auth.sms

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by this name
class `ISmsView$$State` : MvpViewState<ISmsView>(), ISmsView {
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        // beforeApply runs before the no-view check, so an AddToEnd command is still queued when
        // nothing is attached and reaches the next view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.wait(state)
        }
        // This is reached only when at least one view was attached and has already been updated
        // directly.
        viewCommands.afterApply(command)
    }

    /**
     * apply is the replay path; it is used when a queued command is delivered to a newly attached
     * view instead of the direct call above.
     */
    inner class WaitCommand internal constructor(val state: Boolean)
        : ViewCommand<ISmsView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.wait(state)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand internal constructor(val message: String)
        : ViewCommand<ISmsView>("toast", AddToEndStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.toast(message)
        }
    }

    override fun enableSend(value: Boolean) {
        val command = EnableSendCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.enableSend(value)
        }
        viewCommands.afterApply(command)
    }

    inner class EnableSendCommand internal constructor(val value: Boolean)
        : ViewCommand<ISmsView>("enableSend", AddToEndStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.enableSend(value)
        }
    }

    /**
     * The value is passed through unchanged; it is the expiry moment the fragment's countdown
     * measures against the current time.
     */
    override fun initSmsExpired(value: Long) {
        val command = InitSmsExpiredCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.initSmsExpired(value)
        }
        viewCommands.afterApply(command)
    }

    inner class InitSmsExpiredCommand internal constructor(val value: Long)
        : ViewCommand<ISmsView>("initSmsExpired", AddToEndStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.initSmsExpired(value)
        }
    }

    /**
     * With SkipStrategy, a call made while no view is attached is simply lost, because the command
     * is not stored for replay.
     */
    override fun popBackStack() {
        val command = PopBackStackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.popBackStack()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands use SkipStrategy so that reattaching a view does not pop the back stack
     * a second time.
     */
    inner class PopBackStackCommand internal constructor()
        : ViewCommand<ISmsView>("popBackStack", SkipStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.popBackStack()
        }
    }

    override fun finishProfileActivity() {
        val command = FinishProfileActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.finishProfileActivity()
        }
        viewCommands.afterApply(command)
    }

    inner class FinishProfileActivityCommand internal constructor()
        : ViewCommand<ISmsView>("finishProfileActivity", SkipStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.finishProfileActivity()
        }
    }

    override fun showProfile() {
        val command = ShowProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand internal constructor()
        : ViewCommand<ISmsView>("showProfile", SkipStrategy::class.java) {
        override fun apply(view: ISmsView) {
            view.showProfile()
        }
    }
}
