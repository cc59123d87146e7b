/*
 * Keeps moxy's command queue for IMenuView and forwards each call to the attached views. Each
 * method wraps its arguments in a command and passes it to viewCommands.beforeApply. When no view
 * is attached it stops there, so the call stays recorded; otherwise it calls every view and then
 * afterApply. Every command uses AddToEndStrategy, so queued calls are appended in order and
 * replayed through apply when a view attaches later.
 */
package info.raldevex.ko.presentation.design.menu

import info.raldevex.ko.domain.repository.menu.MenuButtonsState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IMenuView$$State` : MvpViewState<IMenuView>(), IMenuView {

    override fun setProfileData(imageUrl: String, name: String, surname: String) {
        val command = SetProfileDataCommand(imageUrl, name, surname)
        // Recorded before the view check, so a call made while no view is attached is not lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setProfileData(imageUrl, name, surname)
        }

        viewCommands.afterApply(command)
    }

    override fun setButtons(buttons: MenuButtonsState) {
        val command = SetButtonsCommand(buttons)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setButtons(buttons)
        }

        viewCommands.afterApply(command)
    }

    override fun setJkhDebt(haveDebt: Boolean, immediately: Boolean) {
        val command = SetJkhDebtCommand(haveDebt, immediately)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setJkhDebt(haveDebt, immediately)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Commands
     * */

    inner class SetProfileDataCommand(
        val imageUrl: String,
        val name: String,
        val surname: String,
    ) : ViewCommand<IMenuView>("setProfileData", AddToEndStrategy::class.java) {
        /**
         * Repeats the stored arguments on one view, which is how a queued call reaches a view that
         * attaches later.
         */
        override fun apply(view: IMenuView) {
            view.setProfileData(imageUrl, name, surname)
        }
    }

    inner class SetButtonsCommand(
        val buttons: MenuButtonsState,
    ) : ViewCommand<IMenuView>("setButtons", AddToEndStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.setButtons(buttons)
        }
    }

    inner class SetJkhDebtCommand(
        val haveDebt: Boolean,
        val immediately: Boolean,
    ) : ViewCommand<IMenuView>("setJkhDebt", AddToEndStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.setJkhDebt(haveDebt, immediately)
        }
    }
}
