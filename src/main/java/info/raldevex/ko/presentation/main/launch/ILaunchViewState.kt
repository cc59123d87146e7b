/*
 * Moxy view state for ILaunchView that sits between the presenter and its views. Each method wraps
 * the call in a command and lets the command queue record it through the command's strategy. It
 * then forwards the call directly to every attached view and calls afterApply. Commands kept in
 * the queue are replayed through their apply methods when a view attaches later.
 */
package info.raldevex.ko.presentation.main.launch

import info.raldevex.ko.data.model.database.Statistics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `ILaunchView$$State` : MvpViewState<ILaunchView>(), ILaunchView {

    inner class WaitCommand(val show: Boolean) :
        ViewCommand<ILaunchView>("wait", AddToEndStrategy::class.java) {

        /**
         * Used only when the queue replays to a view that attaches after the call; live calls go
         * straight to the views in the loop below.
         */
        override fun apply(view: ILaunchView) {
            view.wait(show)
        }
    }

    override fun wait(show: Boolean) {
        val command = WaitCommand(show)

        // This must run before the view check: with no view attached, an AddToEnd command is still
        // queued here and delivered on attach, even though the method returns right after.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in this.views) {
            view.wait(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<ILaunchView>("toast", AddToEndStrategy::class.java) {

        override fun apply(view: ILaunchView) {
            view.toast(message)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in this.views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatisticsCommand(val statistics: Statistics) :
        ViewCommand<ILaunchView>("setStatistics", AddToEndStrategy::class.java) {

        override fun apply(view: ILaunchView) {
            view.setStatistics(statistics)
        }
    }

    override fun setStatistics(statistics: Statistics) {
        val command = SetStatisticsCommand(statistics)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setStatistics(statistics)
        }

        viewCommands.afterApply(command)
    }

    inner class GoToMainScreenCommand :
        ViewCommand<ILaunchView>("goToMainScreen", SkipStrategy::class.java) {

        override fun apply(view: ILaunchView) {
            view.goToMainScreen()
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so a navigation call made while no view is attached
     * is lost rather than replayed.
     */
    override fun goToMainScreen() {
        val command = GoToMainScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in this.views) {
            view.goToMainScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class GoToAuthScreenCommand :
        ViewCommand<ILaunchView>("goToAuthScreen", SkipStrategy::class.java) {

        override fun apply(view: ILaunchView) {
            view.goToAuthScreen()
        }
    }

    override fun goToAuthScreen() {
        val command = GoToAuthScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in this.views) {
            view.goToAuthScreen()
        }

        viewCommands.afterApply(command)
    }
}
