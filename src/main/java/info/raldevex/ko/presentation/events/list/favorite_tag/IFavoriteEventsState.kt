/*
 * Moxy view state for the favorite-tag events screen: a presenter calls these methods, and each
 * call is passed on to every attached view and also recorded so it can be replayed later. Every
 * method follows the same order: wrap the arguments in a command, hand it to
 * viewCommands.beforeApply, return early if no view is attached, call each view, then call
 * afterApply. Commands built with AddToEndStrategy are appended to the queue and replayed in call
 * order on each view that attaches. Commands built with SkipStrategy are not stored, so they reach
 * only the views attached at the moment of the call.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag

import android.net.Uri
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class IFavoriteEventsState : MvpViewState<IFavoriteEvents>(), IFavoriteEvents {
    /**
     * With AddToEndStrategy, every wait(true) and wait(false) call stays in the queue, so a view
     * that attaches later replays them all in order and ends up in the most recent state.
     */
    inner class WaitCommand(
        val state: Boolean
    ) : ViewCommand<IFavoriteEvents>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.wait(state)
        }
    }

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)

        // The command is recorded before the view check, so an AddToEnd command survives while no
        // view is attached and is applied when one attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; nothing is lost for queued commands, because the next
        // view to attach replays the queue.
        if (hasNotView()) {
            return
        }

        // views can hold more than one attached view; each is called directly, and apply is used
        // only when replaying.
        for (view in views) {
            view.wait(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each setEvents call adds another entry to the queue, so replay runs every earlier set and
     * add, not just the latest one.
     */
    inner class SetEventsCommand(
        val events: Events
    ) : ViewCommand<IFavoriteEvents>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.setEvents(events)
        }
    }

    override fun setEvents(events: Events) {
        val command = SetEventsCommand(events)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEvents(events)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replay keeps these appended pages in their original order relative to setEvents, so a
     * reattached view rebuilds the same list.
     */
    inner class AddEventsCommand(
        val events: Events
    ) : ViewCommand<IFavoriteEvents>("addEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.addEvents(events)
        }
    }

    override fun addEvents(events: Events) {
        val command = AddEventsCommand(events)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addEvents(events)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy the command is never stored: if no view is attached when this is called,
     * the onboarding is dropped and not shown on reattach.
     */
    inner class ShowOnboardingCommand(
        val onboard: OnboardModel,
        val key: String
    ) : ViewCommand<IFavoriteEvents>("showOnboarding", SkipStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showOnboarding(onboard, key)
        }
    }

    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val command = ShowOnboardingCommand(onboard, key)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOnboarding(onboard, key)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also skipped when no view is attached; the nullable link is passed through to the view
     * unchanged.
     */
    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String?,
        val shareObject: Event
    ) : ViewCommand<IFavoriteEvents>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Overload of showError that takes an Int; queued under the tag showError like the String
     * overload below.
     */
    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IFavoriteEvents>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showError(message)
        }
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The 1 in the name only separates this class from the Int overload's command; both use the
     * tag showError, and AddToEndStrategy ignores tags, so neither replaces the other.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IFavoriteEvents>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload of showToast; message may be null and is forwarded as is.
     */
    inner class ShowToastCommand(
        val message: String?
    ) : ViewCommand<IFavoriteEvents>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showToast(message)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showToast with the String overload; each call is kept separately in the
     * queue.
     */
    inner class ShowToast1Command(
        val message: Int
    ) : ViewCommand<IFavoriteEvents>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showToast(message)
        }
    }

    override fun showToast(message: Int) {
        val command = ShowToast1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every enable and disable is queued, so a replay switches the loader on and off in the same
     * sequence and finishes on the last value.
     */
    inner class ShowLoaderCommand(
        val enable: Boolean
    ) : ViewCommand<IFavoriteEvents>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.showLoader(enable)
        }
    }

    override fun showLoader(enable: Boolean) {
        val command = ShowLoaderCommand(enable)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoader(enable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command carries no arguments, but each call is still queued, so the keyboard is hidden
     * again each time the queue is replayed.
     */
    inner class HideKeyboardCommand : ViewCommand<IFavoriteEvents>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: IFavoriteEvents) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }
}
