/*
 * Stands between the liked-events presenter and its attached views: each view method builds a
 * command object, hands it to the command queue, then forwards the call to every attached view.
 * Commands built with AddToEndStrategy stay in the queue, so a call made while no view is attached
 * is kept and replayed to views that attach later. SkipStrategy commands are not kept, so
 * showOnLike, showOnboarding and showShareAppChooser are lost when no view is attached. Each
 * nested command class only stores one call's arguments and replays that call onto a given view.
 */
package info.raldevex.ko.presentation.events.liked_events

import android.net.Uri

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a view;
 * views and viewCommands come from MvpViewState.
 */
class `ILikedEventsView$$State` : MvpViewState<ILikedEventsView>(), ILikedEventsView {

    override fun showOnLike() {
        val currentState = ShowOnLikeCommand()
        // beforeApply runs the command's strategy first, queuing AddToEnd commands; doing this
        // before the hasNotView check is what lets a call made while detached be replayed later.
        viewCommands.beforeApply(currentState)

        // With no view attached the method stops here, after queuing, and afterApply is never
        // reached for this call.
        if (hasNotView())
            return

        // Every currently attached view gets the call, so two attached views would both play the
        // animation.
        views.forEach {
            it.showOnLike()
        }

        // afterApply lets the strategy act once the views have run the call.
        viewCommands.afterApply(currentState)
    }

    /**
     * wait(true) and wait(false) are both queued, so a view attaching after the pair replays true
     * then false and ends in the last state.
     */
    override fun wait(state: Boolean) {
        val currentState = WaitCommand(state)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.wait(state)
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * setEvents and addEvents use separate command classes but one queue, so a view attaching
     * after setEvents then addEvents receives both, in that order.
     */
    override fun setEvents(events: Events) {
        val currentState = SetEventsCommand(events)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.setEvents(events)
        }

        viewCommands.afterApply(currentState)
    }

    override fun addEvents(events: Events) {
        val currentState = AddEventsCommand(events)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.addEvents(events)
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * Skip strategy: a view that was detached during this call never sees the onboarding, even
     * after it attaches.
     */
    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val currentState = ShowOnboardingCommand(onboard, key)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showOnboarding(onboard, key)
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * link may be null and is passed through unchanged; like the onboarding call, this one is not
     * kept for views attached later.
     */
    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String?,
        shareObject: Event
    ) {
        val currentState = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showShareAppChooser(uri, text, link, shareObject)
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * The Int and String overloads of showError, and likewise of showToast, build different
     * command classes but share one tag string.
     */
    override fun showError(message: Int) {
        val currentState = ShowErrorCommand(message)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(currentState)
    }

    override fun showError(message: String) {
        val currentState = ShowError1Command(message)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(currentState)
    }

    override fun showToast(message: String) {
        val currentState = ShowToastCommand(message)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(currentState)
    }

    override fun showToast(message: Int) {
        val currentState = ShowToast1Command(message)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(currentState)
    }

    override fun showLoader(enable: Boolean) {
        val currentState = ShowLoaderCommand(enable)
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.showLoader(enable)
        }

        viewCommands.afterApply(currentState)
    }

    override fun hideKeyboard() {
        val currentState = HideKeyboardCommand()
        viewCommands.beforeApply(currentState)

        if (hasNotView())
            return

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(currentState)
    }


    
    /**
     * The tag and strategy class passed to ViewCommand decide how the queue treats each command;
     * apply only replays the stored call.
     */
    inner class ShowOnLikeCommand : ViewCommand<ILikedEventsView>("showOnLike", SkipStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.showOnLike()
        }
    }

    inner class WaitCommand(val state: Boolean) : ViewCommand<ILikedEventsView>("wait", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.wait(state)
        }
    }
    
    inner class SetEventsCommand(val events: Events) : ViewCommand<ILikedEventsView>("setEvents", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.setEvents(events)
        }
    }

    inner class AddEventsCommand(val events: Events) : ViewCommand<ILikedEventsView>("addEvents", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.addEvents(events)
        }
    }

    inner class ShowOnboardingCommand(
        val onboard: OnboardModel,
        val key: String
    ) : ViewCommand<ILikedEventsView>("showOnboarding", SkipStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.showOnboarding(onboard, key)
        }
    }

    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String?,
        val shareObject: Event
    ) : ViewCommand<ILikedEventsView>("showShareAppChooser", SkipStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<ILikedEventsView>("showError", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.showError(message)
        }
    }

    /**
     * The suffix 1 separates the String overload's command class from the Int one, while both keep
     * the tag showError.
     */
    inner class ShowError1Command(val message: String) : ViewCommand<ILikedEventsView>("showError", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.showError(message)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ILikedEventsView>("showToast", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.showToast(message)
        }
    }

    inner class ShowToast1Command(val message: Int) : ViewCommand<ILikedEventsView>("showToast", AddToEndStrategy::class.java) {

        override fun apply(view: ILikedEventsView) {
            view.showToast(message)
        }
    }

    inner class ShowLoaderCommand(val enable: Boolean) : ViewCommand<ILikedEventsView>("showLoader", AddToEndStrategy::class.java) {

        override fun apply(view: ILikedEventsView) {
            view.showLoader(enable)
        }
    }

    /**
     * Commands without arguments carry no state, so replay simply calls the method again.
     */
    inner class HideKeyboardCommand : ViewCommand<ILikedEventsView>("hideKeyboard", AddToEndStrategy::class.java) {
        
        override fun apply(view: ILikedEventsView) {
            view.hideKeyboard()
        }
    }
}
