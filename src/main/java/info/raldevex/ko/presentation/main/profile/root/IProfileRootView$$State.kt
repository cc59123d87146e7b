/*
 * Delivers IProfileRootView calls through Moxy's view state, so a presenter can call the view
 * whether or not one is attached. Each override wraps its arguments in a command, registers it via
 * beforeApply, calls the same method on each attached view, then calls afterApply. With
 * OneExecutionStateStrategy, a command issued while no view is attached stays queued and is
 * applied once on attach.
 */
package info.raldevex.ko.presentation.main.profile.root

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import soft.eac.appmvptemplate.common.rx.SubRX

open class `IProfileRootView$$State` : MvpViewState<IProfileRootView>(), IProfileRootView {

    override fun goToProfile(keyEditField: Int) {
        val cmd = GoToProfileCommand(keyEditField)
        // beforeApply runs before the attached check, so the command is queued even when no view
        // is present.
        viewCommands.beforeApply(cmd)

        // With no view attached, afterApply is skipped and the command stays queued, to be
        // replayed through GoToProfileCommand.apply when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.goToProfile(keyEditField)
        }

        // Under the one-execution strategy, afterApply removes the command, so views that attach
        // later do not see it again.
        viewCommands.afterApply(cmd)
    }

    /**
     * The subscriber and uri are stored in the command, so a queued dialog request reaches the
     * view with the same subscriber after it attaches.
     */
    override fun goToUploadAvatarDialog(rx: SubRX<Attachment>, uri: Uri) {
        val cmd = GoToUploadAvatarDialogCommand(rx, uri)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        for (view in views) {
            view.goToUploadAvatarDialog(rx, uri)
        }

        viewCommands.afterApply(cmd)
    }

    override fun hideProcessWaiting() {
        val cmd = HideProcessWaitingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        for (view in views) {
            view.hideProcessWaiting()
        }

        viewCommands.afterApply(cmd)
    }

    override fun closeUploadAvatarDialog() {
        val cmd = CloseUploadAvatarDialogCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        for (view in views) {
            view.closeUploadAvatarDialog()
        }

        viewCommands.afterApply(cmd)
    }

    override fun showError(message: String) {
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * The name string and strategy class identify the command and how long it is kept; apply
     * repeats the original call with the stored argument.
     */
    inner class GoToProfileCommand(val keyEditField: Int)
        : ViewCommand<IProfileRootView>("goToProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProfileRootView) {
            view.goToProfile(keyEditField)
        }
    }

    inner class GoToUploadAvatarDialogCommand(val observer: SubRX<Attachment>, val uri: Uri)
        : ViewCommand<IProfileRootView>("goToUploadAvatarDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProfileRootView) {
            view.goToUploadAvatarDialog(observer, uri)
        }

    }

    inner class HideProcessWaitingCommand
        : ViewCommand<IProfileRootView>("hideProcessWaiting", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProfileRootView) {
            view.hideProcessWaiting()
        }
    }

    inner class CloseUploadAvatarDialogCommand
        : ViewCommand<IProfileRootView>("closeUploadAvatarDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProfileRootView) {
            view.closeUploadAvatarDialog()
        }

    }

    /**
     * The message is stored in the command, so an error raised while no view is attached is still
     * shown once on the next attach.
     */
    inner class ShowErrorCommand(val message: String)
        : ViewCommand<IProfileRootView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProfileRootView) {
            view.showError(message)
        }

    }

}
