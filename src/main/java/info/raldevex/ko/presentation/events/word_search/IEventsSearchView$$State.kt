/*
 * Records and relays every IEventsSearchView call for Moxy. Each override wraps its arguments in a
 * command and hands it to viewCommands.beforeApply so the command's strategy can queue it. It
 * returns early when no view is attached; otherwise it calls the method on each attached view and
 * then calls afterApply. Commands under AddToEndStrategy stay queued and are replayed through
 * their apply methods to views that attach later. The three SkipStrategy ones (toBack,
 * showOnboarding, showShareAppChooser) reach only views attached at call time.
 */
package info.raldevex.ko.presentation.events.word_search

import android.net.Uri

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IEventsSearchView$$State` : MvpViewState<IEventsSearchView>(), IEventsSearchView {
    override fun setSearchEvents(isPopular: Boolean, events: Events) {
        val setSearchEventsCommand = SetSearchEventsCommand(isPopular, events)
        // beforeApply runs before the view check, so the command is kept under its strategy even
        // while no view is attached and reaches the next view that attaches.
        viewCommands.beforeApply(setSearchEventsCommand)

        // With no attached view both the loop and afterApply are skipped; the queued command is
        // what the view gets later.
        if (hasNotView()) return

        for (view in views) {
            view.setSearchEvents(isPopular, events)
        }

        // afterApply runs only after every attached view has executed the command, so the strategy
        // can adjust the queue afterwards.
        viewCommands.afterApply(setSearchEventsCommand)
    }

    override fun setHistorySearch(searchList: List<EventsSearchCache.Search>) {
        // The command stores this list as given, and a later replay passes it back to the view.
        val setHistorySearchCommand = SetHistorySearchCommand(searchList)
        viewCommands.beforeApply(setHistorySearchCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setHistorySearch(searchList)
        }

        viewCommands.afterApply(setHistorySearchCommand)
    }

    override fun scrollUp() {
        // scrollUp is queued as well, so a view that reattaches replays each scroll issued while
        // it was away.
        val scrollUpCommand = ScrollUpCommand()
        viewCommands.beforeApply(scrollUpCommand)

        if (hasNotView()) return

        for (view in views) {
            view.scrollUp()
        }

        viewCommands.afterApply(scrollUpCommand)
    }

    override fun displayInactiveSearchLine() {
        val displayInactiveSearchLineCommand = DisplayInactiveSearchLineCommand()
        viewCommands.beforeApply(displayInactiveSearchLineCommand)

        if (hasNotView()) return

        for (view in views) {
            view.displayInactiveSearchLine()
        }

        viewCommands.afterApply(displayInactiveSearchLineCommand)
    }

    override fun toBack() {
        // Built like the other commands, but under SkipStrategy it is not kept, so a view attached
        // later never navigates back again.
        val toBackCommand = ToBackCommand()
        viewCommands.beforeApply(toBackCommand)

        if (hasNotView()) return

        for (view in views) {
            view.toBack()
        }

        viewCommands.afterApply(toBackCommand)
    }

    override fun wait(state: Boolean) {
        // Each wait(true) and wait(false) is queued in call order and replayed in that order, so
        // the last one decides the shown state.
        val waitCommand = WaitCommand(state)
        viewCommands.beforeApply(waitCommand)

        if (hasNotView()) return

        for (view in views) {
            view.wait(state)
        }

        viewCommands.afterApply(waitCommand)
    }

    override fun setEvents(events: Events) {
        val setEventsCommand = SetEventsCommand(events)
        viewCommands.beforeApply(setEventsCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setEvents(events)
        }

        viewCommands.afterApply(setEventsCommand)
    }

    override fun addEvents(events: Events) {
        // Appended pages are replayed after the setSearchEvents that came before them, so a
        // reattached view rebuilds the list in the same order.
        val addEventsCommand = AddEventsCommand(events)
        viewCommands.beforeApply(addEventsCommand)

        if (hasNotView()) return

        for (view in views) {
            view.addEvents(events)
        }

        viewCommands.afterApply(addEventsCommand)
    }

    override fun showOnboarding(onboard: OnboardModel, key: String) {
        // Like sharing and toBack, onboarding uses SkipStrategy and reaches only views attached
        // now.
        val showOnboardingCommand = ShowOnboardingCommand(onboard, key)
        viewCommands.beforeApply(showOnboardingCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showOnboarding(onboard, key)
        }

        viewCommands.afterApply(showOnboardingCommand)
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        val showShareAppChooserCommand =
                ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(showShareAppChooserCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }

        viewCommands.afterApply(showShareAppChooserCommand)
    }

    override fun showError(message: Int) {
        // The Int and String overloads get separate command classes; the String one carries the 1
        // suffix.
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    override fun showError(message: String) {
        val showError1Command = ShowError1Command(message)
        viewCommands.beforeApply(showError1Command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showError1Command)
    }

    override fun showToast(message: String) {
        // Toasts are queued, so a reattached view shows again every toast sent while it was away.
        val showToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun showToast(message: Int) {
        val showToast1Command = ShowToast1Command(message)
        viewCommands.beforeApply(showToast1Command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(showToast1Command)
    }

    override fun showLoader(enable: Boolean) {
        // Each loader on/off change is replayed in order, like wait.
        val showLoaderCommand = ShowLoaderCommand(enable)
        viewCommands.beforeApply(showLoaderCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoader(enable)
        }

        viewCommands.afterApply(showLoaderCommand)
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * Every command class stores the call's arguments in fields, and apply calls the same view
     * method with them; the string is the command's tag and the class its strategy.
     */
    inner class SetSearchEventsCommand constructor(
            val isPopular: Boolean,
            val events: Events
    ) : ViewCommand<IEventsSearchView>("setSearchEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.setSearchEvents(isPopular, events)
        }
    }

    inner class SetHistorySearchCommand constructor(
            val searchList: List<EventsSearchCache.Search>
    ) : ViewCommand<IEventsSearchView>("setHistorySearch", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.setHistorySearch(searchList)
        }
    }

    inner class ScrollUpCommand : ViewCommand<IEventsSearchView>("scrollUp", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.scrollUp()
        }
    }

    inner class DisplayInactiveSearchLineCommand :
            ViewCommand<IEventsSearchView>("displayInactiveSearchLine", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.displayInactiveSearchLine()
        }
    }

    /**
     * Runs only for views attached when toBack is called and is never replayed.
     */
    inner class ToBackCommand : ViewCommand<IEventsSearchView>("toBack", SkipStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.toBack()
        }
    }

    inner class WaitCommand constructor(
            val state: Boolean
    ) : ViewCommand<IEventsSearchView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.wait(state)
        }
    }

    inner class SetEventsCommand constructor(
            val events: Events
    ) : ViewCommand<IEventsSearchView>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.setEvents(events)
        }
    }

    inner class AddEventsCommand constructor(
            val events: Events
    ) : ViewCommand<IEventsSearchView>("addEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.addEvents(events)
        }
    }

    inner class ShowOnboardingCommand constructor(
            val onboard: OnboardModel, val key: String
    ) : ViewCommand<IEventsSearchView>("showOnboarding", SkipStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showOnboarding(onboard, key)
        }
    }

    /**
     * link may be null and is passed through unchanged.
     */
    inner class ShowShareAppChooserCommand constructor(
            val uri: Uri, val text: String, val link: String?, val shareObject: Event
    ) : ViewCommand<IEventsSearchView>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    inner class ShowErrorCommand constructor(
            val message: Int
    ) : ViewCommand<IEventsSearchView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showError(message)
        }
    }

    /**
     * Shares the showError tag with ShowErrorCommand; only the class and the argument type differ.
     */
    inner class ShowError1Command constructor(
            val message: String
    ) : ViewCommand<IEventsSearchView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showError(message)
        }
    }

    inner class ShowToastCommand constructor(
            val message: String
    ) : ViewCommand<IEventsSearchView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showToast(message)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand and takes the Int overload.
     */
    inner class ShowToast1Command constructor(
            val message: Int
    ) : ViewCommand<IEventsSearchView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showToast(message)
        }
    }

    inner class ShowLoaderCommand constructor(
            val enable: Boolean
    ) : ViewCommand<IEventsSearchView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.showLoader(enable)
        }
    }

    /**
     * Hiding the keyboard is also queued under AddToEndStrategy, so it is replayed on reattach.
     */
    inner class HideKeyboardCommand : ViewCommand<IEventsSearchView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsSearchView) {
            view.hideKeyboard()
        }
    }
}
