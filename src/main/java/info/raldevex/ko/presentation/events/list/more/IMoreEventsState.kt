/*
 * Implements IMoreEvents as a Moxy view state. Each view method wraps its arguments in a
 * ViewCommand and lets the command queue decide, by the command's strategy, whether to keep it. It
 * then calls the same method on every attached view. Kept commands are replayed through their
 * apply method when a view attaches again, so a recreated fragment gets back its list, loader and
 * messages. Onboarding and share-chooser commands use SkipStrategy and are not kept, so they reach
 * only the views attached at the moment of the call.
 */
package info.raldevex.ko.presentation.events.list.more

import android.net.Uri
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

// Records view commands and forwards them to every attached view
class `IMoreEvents$$State` : MvpViewState<IMoreEvents>(), IMoreEvents {

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        // beforeApply runs before the view check. A call made while no view is attached is
        // therefore still queued under AddToEndStrategy and replayed on attach.
        viewCommands.beforeApply(command)

        // With no views there is nothing to call now, and afterApply is skipped as well, leaving
        // the queue as beforeApply left it.
        if (hasNotView())
            return

        for (view in views) {
            view.wait(state)
        }

        // afterApply runs only after every current view has received the call.
        viewCommands.afterApply(command)
    }

    override fun setEvents(events: Events) {
        val command = SetEventsCommand(events)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setEvents(events)
        }

        viewCommands.afterApply(command)
    }

    override fun addEvents(events: Events) {
        // The command is appended in call order after any earlier setEvents, so a replay rebuilds
        // the list step by step. For example, setEvents(page 1) then addEvents(page 2) are applied
        // in that order to a reattached view.
        val command = AddEventsCommand(events)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.addEvents(events)
        }

        viewCommands.afterApply(command)
    }

    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val command = ShowOnboardingCommand(onboard, key)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showOnboarding(onboard, key)
        }

        viewCommands.afterApply(command)
    }

    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Event
    ) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        // Under SkipStrategy beforeApply keeps nothing, so if no view is attached the chooser is
        // lost rather than shown later.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // Both showError overloads use the tag "showError" and differ only in command class and
        // argument type. AddToEndStrategy keeps both kinds.
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoader(enable: Boolean) {
        // Loader calls are queued like the rest, so a view attaching later receives every recorded
        // showLoader in order, the last one being the most recent value.
        val command = ShowLoaderCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showLoader(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyBoard() {
        // The command carries no data; only its presence in the queue matters, so a recorded hide
        // is repeated on reattach.
        val command = HideKeyBoardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideKeyBoard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays wait(state) on a view. The tag "wait" and AddToEndStrategy are what the queue sees
     * when deciding whether to keep it.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IMoreEvents>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.wait(state)
        }

    }
    inner class SetEventsCommand(val events: Events) : ViewCommand<IMoreEvents>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.setEvents(events)
        }

    }
    inner class AddEventsCommand(val events: Events) : ViewCommand<IMoreEvents>("addEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.addEvents(events)
        }

    }
    /**
     * SkipStrategy here means onboarding is never replayed after the original call.
     */
    inner class ShowOnboardingCommand(val onboard: OnboardModel, val key: String) : ViewCommand<IMoreEvents>("showOnboarding", SkipStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showOnboarding(onboard, key)
        }

    }
    inner class ShowShareAppChooserCommand(val uri: Uri, val text: String, val link: String, val shareObject: Event) : ViewCommand<IMoreEvents>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }

    }
    inner class ShowErrorCommand(val message: Int) : ViewCommand<IMoreEvents>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showError(message)
        }

    }
    /**
     * The "1" suffix separates the String overload's command class from the Int one, while both
     * share the tag "showError".
     */
    inner class ShowError1Command(val message: String) : ViewCommand<IMoreEvents>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showError(message)
        }

    }
    inner class ShowToastCommand(val message: String) : ViewCommand<IMoreEvents>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showToast(message)
        }

    }
    inner class ShowToast1Command(val message: Int) : ViewCommand<IMoreEvents>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showToast(message)
        }

    }
    inner class ShowLoaderCommand(val enable: Boolean) : ViewCommand<IMoreEvents>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.showLoader(enable)
        }

    }
    inner class HideKeyBoardCommand : ViewCommand<IMoreEvents>("hideKeyBoard", AddToEndStrategy::class.java) {
        override fun apply(view: IMoreEvents) {
            view.hideKeyBoard()
        }

    }

}
