/*
 * Passes every ITagEvents call from the presenter to the attached views and keeps a queue of
 * commands for views that attach later. Each method wraps its arguments in a command, hands it to
 * the queue, then calls the same method on every attached view. The strategy class named in each
 * command decides what the queue keeps: AddToEndStrategy appends the command for replay, and
 * SkipStrategy stores nothing. Each inner command's apply repeats the original call with its
 * stored arguments, in the same order the calls were made.
 */
package info.raldevex.ko.presentation.events.list.tags

import android.net.Uri

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ITagEvents$$State` : MvpViewState<ITagEvents>(), ITagEvents {
    override fun wait(state: Boolean) {
        val command =
            WaitCommand(state)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. Under AddToEndStrategy both wait(true) and wait(false) stay queued, and a
        // later view replays them in order, ending in the last state.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here and afterApply is never reached. The
        // queued command is then the only way such a view gets this call.
        if (hasNotView()) return
        // views holds every view attached right now, so one presenter call updates all of them.
        for (view in views) {
            view.wait(state)
        }
        viewCommands.afterApply(command)
    }

    inner class WaitCommand(val state: Boolean) : ViewCommand<ITagEvents>(
        "wait",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.wait(state)
        }
    }

    override fun setEvents(events: Events) {
        val command =
            SetEventsCommand(events)
        // setEvents and addEvents are both appended. A view that attaches after a page-1 setEvents
        // and a page-2 addEvents replays both and rebuilds the same two-page list.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setEvents(events)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEventsCommand(val events: Events) : ViewCommand<ITagEvents>(
        "setEvents",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.setEvents(events)
        }
    }

    override fun addEvents(events: Events) {
        val command =
            AddEventsCommand(events)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.addEvents(events)
        }
        viewCommands.afterApply(command)
    }

    inner class AddEventsCommand(val events: Events) : ViewCommand<ITagEvents>(
        "addEvents",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.addEvents(events)
        }
    }

    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val command =
            ShowOnboardingCommand(onboard, key)
        // SkipStrategy stores nothing. If no view is attached when this runs, the onboarding is
        // dropped and is not shown later.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOnboarding(onboard, key)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOnboardingCommand(val onboard: OnboardModel, val key: String) :
        ViewCommand<ITagEvents>(
            "showOnboarding",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ITagEvents) {
            view.showOnboarding(onboard, key)
        }
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        val command =
            ShowShareAppChooserCommand(uri, text, link, shareObject)
        // Like onboarding, this is not replayed to views that attach later. link is the only
        // nullable argument and is passed through unchanged.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String?,
        val shareObject: Event
    ) : ViewCommand<ITagEvents>(
        "showShareAppChooser",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    override fun showError(message: Int) {
        val command =
            ShowErrorCommand(message)
        // Queued under the same "showError" tag as the String? overload. AddToEndStrategy appends
        // regardless of tag, so both kinds stay queued.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<ITagEvents>(
        "showError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command =
            ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the String? overload of showError. It differs from ShowErrorCommand only by class
     * and argument type.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<ITagEvents>(
        "showError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.showError(message)
        }
    }

    override fun showToast(message: String?) {
        val command =
            ShowToastCommand(message)
        // Each toast is appended and replayed, so a view that attaches later shows every queued
        // toast again, in order.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String?) : ViewCommand<ITagEvents>(
        "showToast",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.showToast(message)
        }
    }

    override fun showToast(message: Int) {
        val command =
            ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val message: Int) : ViewCommand<ITagEvents>(
        "showToast",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.showToast(message)
        }
    }

    override fun showLoader(enable: Boolean) {
        val command =
            ShowLoaderCommand(enable)
        // Appended like wait, so replay ends with the most recent loader state.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoader(enable)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand(val enable: Boolean) : ViewCommand<ITagEvents>(
        "showLoader",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.showLoader(enable)
        }
    }

    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. On replay, every queued hideKeyboard runs again.
     */
    inner class HideKeyboardCommand : ViewCommand<ITagEvents>(
        "hideKeyboard",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITagEvents) {
            view.hideKeyboard()
        }
    }
}
