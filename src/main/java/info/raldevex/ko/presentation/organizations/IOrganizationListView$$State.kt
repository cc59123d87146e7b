/*
 * Records every call made to the organization list view as a command and passes it on to every
 * attached view, so that a view which attaches later can be brought up to date. Each interface
 * method builds its matching inner command and hands it to viewCommands.beforeApply, where
 * AddToEndStrategy appends it to the saved queue. If any views are attached, the method then calls
 * the same method directly on each one and finishes with afterApply. Each command's apply makes
 * the same call when the saved queue is replayed onto a view. AddToEndStrategy never replaces
 * earlier entries, so the queue grows with each call.
 */
package info.raldevex.ko.presentation.organizations

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

/**
 * Acts both as the view seen by the presenter and as the keeper of the command history for the
 * real views.
 */
open class `IOrganizationListView$$State` : MvpViewState<IOrganizationListView>(), IOrganizationListView {
    /**
     * Keeps the argument so the call can be repeated with the same value when the queue is
     * replayed.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IOrganizationListView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.wait(state)
        }
    }

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        // The command is saved before the check for attached views, so a call made with no view
        // attached is still replayed later.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Views that are already attached get a direct call rather than the command's apply, and
        // this happens after the command has been queued.
        for (view in views) {
            view.wait(state)
        }
        viewCommands.afterApply(command)
    }

    inner class SetOrganizationsCommand(val organizations: Organizations) : ViewCommand<IOrganizationListView>("setOrganizations", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.setOrganizations(organizations)
        }
    }

    override fun setOrganizations(organizations: Organizations) {
        val command = SetOrganizationsCommand(organizations)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOrganizations(organizations)
        }
        viewCommands.afterApply(command)
    }

    inner class AppendOrganizationCommand(val organizations: Organizations) : ViewCommand<IOrganizationListView>("appendOrganization", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.appendOrganization(organizations)
        }
    }

    override fun appendOrganization(organizations: Organizations) {
        val command = AppendOrganizationCommand(organizations)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.appendOrganization(organizations)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCategoriesCommand(val categories: List<Category>) : ViewCommand<IOrganizationListView>("setCategories", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.setCategories(categories)
        }
    }

    override fun setCategories(categories: List<Category>) {
        val command = SetCategoriesCommand(categories)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCategories(categories)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable payload is stored and forwarded exactly as given, including null.
     */
    inner class OnUpdateCommand(val organization: Organization, val payload: String?) : ViewCommand<IOrganizationListView>("onUpdate", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.onUpdate(organization, payload)
        }
    }

    override fun onUpdate(organization: Organization, payload: String?) {
        val command = OnUpdateCommand(organization, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onUpdate(organization, payload)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command and ShowError1Command share the tag showError; each class covers one overload,
     * with an Int or a String argument.
     */
    inner class ShowErrorCommand(val message: Int) : ViewCommand<IOrganizationListView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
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
     * The suffix 1 only keeps this String overload apart from the Int one; the tag it passes is
     * the same.
     */
    inner class ShowError1Command(val message: String) : ViewCommand<IOrganizationListView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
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

    inner class ShowToastCommand(val message: String) : ViewCommand<IOrganizationListView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
            view.showToast(message)
        }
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

    /**
     * Covers the Int overload of showToast, next to ShowToastCommand for the String overload; both
     * use the tag showToast.
     */
    inner class ShowToast1Command(val message: Int) : ViewCommand<IOrganizationListView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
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

    inner class ShowLoaderCommand(val enable: Boolean) : ViewCommand<IOrganizationListView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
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
     * Carries no arguments, so replaying it only repeats the bare call.
     */
    inner class HideKeyboardCommand : ViewCommand<IOrganizationListView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: IOrganizationListView) {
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
