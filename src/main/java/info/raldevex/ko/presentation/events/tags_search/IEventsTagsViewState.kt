/*
 * Sits between the presenter and the attached IEventsTagsView screens. Each view call becomes a
 * command object that is recorded in viewCommands. The command is then sent straight to every
 * attached view, or only recorded when none is attached. Because every command uses
 * AddToEndStrategy, Moxy appends each one to its history and replays them in order to a view that
 * attaches later, such as after the activity is recreated.
 */
package info.raldevex.ko.presentation.events.tags_search

import info.raldevex.ko.data.model.rest.events.EventTag

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IEventsTagsView$$State` : MvpViewState<IEventsTagsView>(), IEventsTagsView {

    override fun setTags(tags: List<EventTag>) {
        val command = SetTagsCommand(tags)
        // The command is recorded before the early return, so calls made while no view is attached
        // are still kept and replayed later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // A direct call on the live views; only the recorded command is replayed on reattach.
        for (view in views) {
            view.setTags(tags)
        }

        // Lets the strategy act on the command once it has been applied.
        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeScreen()
        }

        viewCommands.afterApply(command)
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

    override fun showError(message: String) {
        // This command shares the showError tag with ShowErrorCommand and differs only by the
        // String argument it carries.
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

    override fun showToast(message: String) {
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

    /**
     * Keeps the list it was given, so a later replay hands the same list object to the new view.
     */
    class SetTagsCommand(val tags: List<EventTag>) : ViewCommand<IEventsTagsView>(
        "setTags", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.setTags(tags)
        }
    }

    class CloseScreenCommand : ViewCommand<IEventsTagsView>(
        "closeScreen", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.closeScreen()
        }
    }

    class ShowErrorCommand(val message: Int) : ViewCommand<IEventsTagsView>(
        "showError", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.showError(message)
        }
    }

    class ShowError1Command(val message: String) : ViewCommand<IEventsTagsView>(
        "showError", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.showError(message)
        }
    }

    class ShowToastCommand(val message: String) : ViewCommand<IEventsTagsView>(
        "showToast", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.showToast(message)
        }
    }

    /**
     * This command shares the showToast tag with ShowToastCommand and differs only by the Int
     * argument it carries.
     */
    class ShowToast1Command(val message: Int) : ViewCommand<IEventsTagsView>(
        "showToast", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.showToast(message)
        }
    }

    class ShowLoaderCommand(val enable: Boolean) : ViewCommand<IEventsTagsView>(
        "showLoader", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.showLoader(enable)
        }
    }

    class HideKeyboardCommand : ViewCommand<IEventsTagsView>(
        "hideKeyboard", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IEventsTagsView) {
            view.hideKeyboard()
        }
    }
}
