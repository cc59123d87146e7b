/*
 * Sits between a presenter and any attached ICreateQuestionView. Each call is wrapped in a
 * command, recorded in viewCommands, and then forwarded to every attached view. Because recording
 * comes first, a call made with no view attached is still kept for the AddToEndStrategy queue to
 * replay later. Each inner command class stores the call's arguments, and its apply repeats the
 * same method.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.database.Profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `ICreateQuestionView$$State` : MvpViewState<ICreateQuestionView>(), ICreateQuestionView {
    /**
     * beforeApply must precede the hasNotView check, or a command issued while detached would be
     * lost instead of queued.
     */
    override fun onSuccess(message: String) {
        val command = OnSuccessCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.onSuccess(message)
        }
        // afterApply runs only after every view has received the call, and the early return skips
        // it.
        viewCommands.afterApply(command)
    }

    inner class OnSuccessCommand(val message: String) : ViewCommand<ICreateQuestionView>("onSuccess", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateQuestionView) {
            view.onSuccess(message)
        }

    }

    override fun onError(message: String) {
        val command = OnErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.onError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorCommand(val message: String) : ViewCommand<ICreateQuestionView>("onError", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateQuestionView) {
            view.onError(message)
        }

    }

    /**
     * Under AddToEndStrategy every wait call is kept, so a view attaching later replays true and
     * false in their original order.
     */
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.wait(state)
        }
        viewCommands.afterApply(command)
    }

    inner class WaitCommand(val state: Boolean) : ViewCommand<ICreateQuestionView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateQuestionView) {
            view.wait(state)
        }

    }

    override fun initUserInfoFields(profile: Profile) {
        val command = InitUserInfoFieldsCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.initUserInfoFields(profile)
        }
        viewCommands.afterApply(command)
    }

    inner class InitUserInfoFieldsCommand(val profile: Profile) : ViewCommand<ICreateQuestionView>("initUserInfoFields", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateQuestionView) {
            view.initUserInfoFields(profile)
        }

    }

}
