/*
 * Moxy view state for IFavoriteEvents. Every view method is turned into a ViewCommand, offered to
 * the command queue, then forwarded to each attached view. The queue replays stored commands to a
 * view that attaches later, so list, paging and wait calls survive a view being recreated. Which
 * commands are stored depends on each command class's strategy: AddToEndStrategy appends every
 * call, while SkipStrategy stores nothing and reaches only views attached at call time.
 */
package info.raldevex.ko.presentation.events.list.favorite

import android.net.Uri

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IFavoriteEvents$$State` : MvpViewState<IFavoriteEvents>(), IFavoriteEvents {

    /**
     * beforeApply must run before the no-view check, so the call is queued even when no view is
     * attached to receive it now.
     */
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped and the stored command waits for the next attach.
        if (hasNotView()) return

        // Every attached view receives the same arguments.
        for (view in views)
            view.wait(state)

        viewCommands.afterApply(command)
    }

    /**
     * Replaces the list. Under AddToEndStrategy, every earlier setEvents and addEvents stays
     * queued as well.
     */
    override fun setEvents(events: Events?) {
        val command = SetEventsCommand(events)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setEvents(events)

        viewCommands.afterApply(command)
    }

    override fun addEvents(events: Events?) {
        val command = AddEventsCommand(events)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.addEvents(events)

        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so an onboarding call made while no view is attached is dropped, not
     * replayed.
     */
    override fun showOnboarding(onboard: OnboardModel?, key: String?) {
        val command = ShowOnboardingCommand(onboard, key)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showOnboarding(onboard, key)

        viewCommands.afterApply(command)
    }

    /**
     * Also uses SkipStrategy, so a share chooser is shown only to views attached at that moment,
     * never on reattach.
     */
    override fun showShareAppChooser(uri: Uri?, text: String?, link: String?,
                                     shareObject: Event?) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showShareAppChooser(uri, text, link, shareObject)

        viewCommands.afterApply(command)
    }

    /**
     * The Int and String overloads use separate command classes but share the tag showError.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showError(message)

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showError(message)

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String?) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showToast(message)

        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showToast(message)

        viewCommands.afterApply(command)
    }

    /**
     * Queued like wait, so a replay ends with the last enable value sent.
     */
    override fun showLoader(enable: Boolean) {
        val command = ShowLoaderCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showLoader(enable)

        viewCommands.afterApply(command)
    }

    override fun hideKeyBoard() {
        val command = HideKeyBoardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.hideKeyBoard()

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments and calls the matching view method again when the queue
     * replays it.
     */
    inner class HideKeyBoardCommand : ViewCommand<IFavoriteEvents>("hideKeyBoard", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.hideKeyBoard()
        }
    }

    inner class ShowLoaderCommand(val enable: Boolean) : ViewCommand<IFavoriteEvents>("showLoader", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showLoader(enable)
        }
    }

    /**
     * Toasts also use AddToEndStrategy, so each queued toast shows again whenever the queue is
     * replayed to a newly attached view.
     */
    inner class ShowToast1Command(val message: Int) : ViewCommand<IFavoriteEvents>("showToast", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand(val message: String?) : ViewCommand<IFavoriteEvents>("showToast", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showToast(message)
        }
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<IFavoriteEvents>("showError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showError(message)
        }
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<IFavoriteEvents>("showError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showError(message)
        }
    }

    inner class ShowShareAppChooserCommand(val uri: Uri?, val text: String?, val link: String?, val shareObject: Event?) : ViewCommand<IFavoriteEvents>("showShareAppChooser", SkipStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    inner class ShowOnboardingCommand(val onboard: OnboardModel?, val key: String?) : ViewCommand<IFavoriteEvents>("showOnboarding", SkipStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.showOnboarding(onboard, key)
        }
    }

    /**
     * Replay example: after pages 1, 2 and 3 have loaded, a new view receives setEvents with page
     * 1, then addEvents with page 2 and addEvents with page 3, in that order, rebuilding the same
     * list.
     */
    inner class AddEventsCommand(val events: Events?) : ViewCommand<IFavoriteEvents>("addEvents", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.addEvents(events)
        }
    }

    inner class SetEventsCommand(val events: Events?) : ViewCommand<IFavoriteEvents>("setEvents", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.setEvents(events)
        }
    }

    /**
     * Each wait(true) and wait(false) is kept, so a reattaching view replays them in order and
     * ends in the last state sent.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IFavoriteEvents>("wait", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IFavoriteEvents) {
            mvpView.wait(state)
        }
    }
}
