/*
 * Implements the Moxy view state that stands between the presenter and IEventFiltersView. Each
 * call wraps its arguments in a command and records it through viewCommands.beforeApply. It then
 * forwards the call to every attached view and finishes with afterApply. With no view attached the
 * command is only recorded, so it still reaches a view that attaches later. Every command uses
 * AddToEndStrategy, so repeated calls such as several addFilters stay queued in call order and are
 * replayed in full.
 */
package info.raldevex.ko.presentation.events.filters

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

open class `IEventFiltersView$$State` : MvpViewState<IEventFiltersView>(), IEventFiltersView {
    override fun setTabs(tabs: List<CustomToggleButtonGroup.Button>) {
        val command = SetTabsCommand(tabs)
        // Recording the command before the hasNotView check is what keeps it for replay when no
        // view is attached yet.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Several views may be attached at once, and each one receives the same arguments.
        for (view in views) {
            view.setTabs(tabs)
        }
        // Lets the strategy act on the command list once delivery is done.
        viewCommands.afterApply(command)
    }

    override fun addFilters(filters: List<ContentFilter>, title: String, isMultiChoose: Boolean) {
        val command = AddFiltersCommand(filters, title, isMultiChoose)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addFilters(filters, title, isMultiChoose)
        }
        viewCommands.afterApply(command)
    }

    override fun setDatePickerFilter(datePickerFilter: DatePickerFilter, isNeedToAddView: Boolean) {
        val command = SetDatePickerFilterCommand(datePickerFilter, isNeedToAddView)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDatePickerFilter(datePickerFilter, isNeedToAddView)
        }
        viewCommands.afterApply(command)
    }

    override fun resetDatePickerFilter() {
        // Reset carries no data but is still queued as its own entry. On replay it therefore lands
        // in its original position relative to earlier setDatePickerFilter commands.
        val command = ResetDatePickerFilterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.resetDatePickerFilter()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command stores the call's arguments and re-invokes the same view method in apply during
     * replay. The string name identifies the command to its strategy.
     */
    open inner class SetTabsCommand internal constructor(
        @JvmField val tabs: List<CustomToggleButtonGroup.Button>
    ) : ViewCommand<IEventFiltersView>("setTabs", AddToEndStrategy::class.java) {
        override fun apply(view: IEventFiltersView) {
            view.setTabs(tabs)
        }
    }

    open inner class AddFiltersCommand internal constructor(
        @JvmField val filters: List<ContentFilter>,
        @JvmField val title: String,
        @JvmField val isMultiChoose: Boolean
    ) : ViewCommand<IEventFiltersView>("addFilters", AddToEndStrategy::class.java) {
        override fun apply(view: IEventFiltersView) {
            view.addFilters(filters, title, isMultiChoose)
        }
    }

    open inner class SetDatePickerFilterCommand internal constructor(
        @JvmField val datePickerFilter: DatePickerFilter,
        @JvmField val isNeedToAddView: Boolean
    ) : ViewCommand<IEventFiltersView>("setDatePickerFilter", AddToEndStrategy::class.java) {
        override fun apply(view: IEventFiltersView) {
            view.setDatePickerFilter(datePickerFilter, isNeedToAddView)
        }
    }

    open inner class ResetDatePickerFilterCommand internal constructor() :
        ViewCommand<IEventFiltersView>("resetDatePickerFilter", AddToEndStrategy::class.java) {
        override fun apply(view: IEventFiltersView) {
            view.resetDatePickerFilter()
        }
    }
}
