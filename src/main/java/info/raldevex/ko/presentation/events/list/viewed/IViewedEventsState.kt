/*
 * Relays every view call from the presenter to the attached views and records it as a Moxy
 * command, so that a view that attaches later can be brought up to date. Each override follows the
 * same path. It builds the matching inner command and passes it to viewCommands.beforeApply, where
 * the command's strategy decides whether it is queued. If at least one view is attached, it calls
 * the same method on every view and then passes the command to afterApply. The commands reach the
 * views in the order the presenter issued them.
 */
package info.raldevex.ko.presentation.events.list.viewed

import android.net.Uri

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The state object is held by the presenter and outlives individual fragment views, so commands
 * queued here survive a view being detached and recreated.
 */
class `IViewedEvents$$State` : MvpViewState<IViewedEvents>(), IViewedEvents {
    override fun wait(state: Boolean) {
        val command = this.WaitCommand(state)
        this.viewCommands.beforeApply(command)
        // With no view attached, the call is only queued, and afterApply is not reached; the view
        // receives it when it attaches.
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.wait(state)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun setEvents(events: Events) {
        val command = this.SetEventsCommand(events)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.setEvents(events)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun addEvents(events: Events) {
        val command = this.AddEventsCommand(events)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.addEvents(events)
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Onboarding uses SkipStrategy, so beforeApply does not queue it and a view that is not
     * attached at call time never sees it.
     */
    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val command = this.ShowOnboardingCommand(onboard, key)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showOnboarding(onboard, key)
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The link may be null, and the view receives it as it is; as a SkipStrategy command, the
     * share chooser is not replayed after the view is recreated.
     */
    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        val command = this.ShowShareAppChooserCommand(uri, text, link, shareObject)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showShareAppChooser(uri, text, link, shareObject)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun showError(message: Int) {
        val command = this.ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showError(message)
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The String overload of showError has its own command class, ShowError1Command, but shares
     * the "showError" tag with the Int overload, so a strategy that looks at tags treats both as
     * the same command.
     */
    override fun showError(message: String) {
        val command = this.ShowError1Command(message)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showError(message)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun showToast(message: String) {
        val command = this.ShowToastCommand(message)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showToast(message)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun showToast(message: Int) {
        val command = this.ShowToast1Command(message)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showToast(message)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun showLoader(enable: Boolean) {
        val command = this.ShowLoaderCommand(enable)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.showLoader(enable)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        val command = this.HideKeyboardCommand()
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.hideKeyboard()
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy keeps every addEvents call in the queue, so a recreated view replays all
     * appended pages in their original order after any earlier setEvents.
     */
    inner class AddEventsCommand(val events: Events) :
        ViewCommand<IViewedEvents>("addEvents", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.addEvents(this.events)
        }
    }

    /**
     * Queued with AddToEndStrategy like most commands here, so hiding the keyboard is repeated
     * when a view reattaches.
     */
    inner class HideKeyboardCommand :
        ViewCommand<IViewedEvents>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.hideKeyboard()
        }
    }

    inner class ShowError1Command(val message: String) :
        ViewCommand<IViewedEvents>("showError", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showError(this.message)
        }
    }

    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<IViewedEvents>("showError", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showError(this.message)
        }
    }

    /**
     * Each loader toggle stays queued, so on replay the view sees each true/false in turn and ends
     * in the last state sent.
     */
    inner class ShowLoaderCommand(val enable: Boolean) :
        ViewCommand<IViewedEvents>("showLoader", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showLoader(this.enable)
        }
    }

    /**
     * The constructor values are captured, so apply hands the view exactly the arguments of the
     * original call.
     */
    inner class ShowOnboardingCommand(val onboard: OnboardModel, val key: String) :
        ViewCommand<IViewedEvents>("showOnboarding", SkipStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showOnboarding(this.onboard, this.key)
        }
    }

    inner class ShowShareAppChooserCommand(
        val uri: Uri,
        val text: String,
        val link: String?,
        val shareObject: Event
    ) : ViewCommand<IViewedEvents>("showShareAppChooser", SkipStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showShareAppChooser(this.uri, this.text, this.link, this.shareObject)
        }
    }

    /**
     * The Int overload of showToast is given the "1" suffix so that its class name does not clash
     * with the String version; both use the "showToast" tag.
     */
    inner class ShowToast1Command(val message: Int) :
        ViewCommand<IViewedEvents>("showToast", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showToast(this.message)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<IViewedEvents>("showToast", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.showToast(this.message)
        }
    }

    /**
     * Queued with AddToEndStrategy, so each setEvents stays in the queue and is applied again to a
     * reattached view.
     */
    inner class SetEventsCommand(val events: Events) :
        ViewCommand<IViewedEvents>("setEvents", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.setEvents(this.events)
        }
    }

    /**
     * The presenter sends wait(true) before a load and wait(false) after it; both stay queued, so
     * a reattached view ends in the latest state.
     */
    inner class WaitCommand(val state: Boolean) :
        ViewCommand<IViewedEvents>("wait", AddToEndStrategy::class.java) {

        override fun apply(view: IViewedEvents) {
            view.wait(this.state)
        }
    }
}
