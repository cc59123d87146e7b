/*
 * Records each view call as a Moxy command and forwards it to every attached view, so commands
 * kept in the queue can be replayed later through each command's apply. Every method follows one
 * pattern: build the command, pass it to viewCommands.beforeApply, return early when no view is
 * attached, call the same method on each view, then call afterApply. The strategy class given to
 * each command decides whether it is kept for replay.
 */
package info.raldevex.ko.presentation.events.list.events_with_params

import android.net.Uri

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy view state: every call is queued as a command and replayed on attached views
class `IEventsWithParams$$State`: MvpViewState<IEventsWithParams>(), IEventsWithParams {

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        // beforeApply runs before the hasNotView check, so the command reaches the queue even
        // while no view is attached; under AddToEndStrategy it is appended, so wait(true) followed
        // by wait(false) are both replayed, in that order, on the next attach.
        viewCommands.beforeApply(command)
        // With no view attached, the return skips both the direct calls and afterApply, so the
        // command survives only if its strategy stored it in beforeApply.
        if (hasNotView()) return
        for (params in views) params.wait(state)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the argument so apply can repeat the call on a view attached later; the string is the
     * command tag and the class is its strategy.
     */
    inner class WaitCommand(val state: Boolean):
        ViewCommand<IEventsWithParams>("wait", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.wait(state) }
    }

    override fun setEvents(events: Events) {
        val command = SetEventsCommand(events)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.setEvents(events)
        viewCommands.afterApply(command)
    }

    inner class SetEventsCommand(val events: Events):
        ViewCommand<IEventsWithParams>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.setEvents(events) }
    }

    override fun addEvents(events: Events) {
        val command = AddEventsCommand(events)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.addEvents(events)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every addEvents command, so after setEvents and two addEvents calls a
     * newly attached view receives all three in order and rebuilds the same list.
     */
    inner class AddEventsCommand(val events: Events):
        ViewCommand<IEventsWithParams>("addEvents", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.addEvents(events) }
    }

    override fun showOnboarding(model: OnboardModel, key: String) {
        val command = ShowOnboardingCommand(model, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showOnboarding(model, key)
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so onboarding requested while no view is attached is lost and is
     * never shown to a view attached later.
     */
    inner class ShowOnboardingCommand(val onboard: OnboardModel, val key: String):
        ViewCommand<IEventsWithParams>("showOnboarding", SkipStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showOnboarding(onboard, key) }
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showShareAppChooser(uri, text, link, shareObject)
        viewCommands.afterApply(command)
    }

    /**
     * Also SkipStrategy: the share chooser opens only on views attached at call time and is never
     * replayed.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri, val text: String, val link: String?, val shareObject: Event):
        ViewCommand<IEventsWithParams>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showShareAppChooser(uri, text, link, shareObject) }
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showError(message)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: Int):
        ViewCommand<IEventsWithParams>("showError", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showError(message) }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showError(message)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the nullable String overload; it reuses the showError tag of the Int version, and only
     * the class name tells the two apart.
     */
    inner class ShowError1Command(val message: String?):
        ViewCommand<IEventsWithParams>("showError", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showError(message) }
    }

    override fun showToast(message: String?) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showToast(message)
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String?):
        ViewCommand<IEventsWithParams>("showToast", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showToast(message) }
    }

    override fun showToast(message: Int) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showToast(message)
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val message: Int):
        ViewCommand<IEventsWithParams>("showToast", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showToast(message) }
    }

    override fun showLoader(enable: Boolean) {
        val command = ShowLoaderCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.showLoader(enable)
        viewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand(val enable: Boolean):
        ViewCommand<IEventsWithParams>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.showLoader(enable) }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (params in views) params.hideKeyboard()
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, but under AddToEndStrategy each call adds another command, so a reattached
     * view hides its keyboard once per earlier call.
     */
    inner class HideKeyboardCommand():
        ViewCommand<IEventsWithParams>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(params: IEventsWithParams) { params.hideKeyboard() }
    }

}
