/*
 * Moxy view state for the list screen that stands between the presenter and any attached views.
 * Each interface method wraps its arguments in a matching inner command and hands the command to
 * the command queue before checking for views. When no view is attached, the command stays queued
 * and nothing else happens. When views are attached, the same call goes to each of them. On
 * attach, Moxy replays the queued commands through their apply methods, so a new view gets the
 * same calls in the same order.
 */
package info.raldevex.ko.presentation.urban_objects

import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

// Moxy resolves the view state by this exact class name
class `IUrbanObjectsListView$$State` : MvpViewState<IUrbanObjectsListView>(), IUrbanObjectsListView {
    /**
     * Recording comes first, so a busy flag set while no view is attached still reaches the next
     * view that attaches.
     */
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            // Returning here skips afterApply, which runs only after at least one view has
            // received the call.
            return
        }
        // Every attached view gets the same value, so several views stay in the same state.
        views.forEach { it.wait(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so that apply can repeat the exact call on a view that attaches later.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IUrbanObjectsListView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.wait(state)
        }
    }

    override fun setTabs(tags: List<CustomToggleButtonGroup.Button>) {
        val command = SetTabsCommand(tags)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setTabs(tags) }
        viewCommands.afterApply(command)
    }

    inner class SetTabsCommand(val tags: List<CustomToggleButtonGroup.Button>) : ViewCommand<IUrbanObjectsListView>("setTabs", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.setTabs(tags)
        }
    }

    /**
     * Replaying the queue repeats this call together with any appendUrbanObjects calls, in the
     * order they were made, so a new view rebuilds the same list.
     */
    override fun setUrbanObjects(urbanObjects: UrbanObjects) {
        val command = SetUrbanObjectsCommand(urbanObjects)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setUrbanObjects(urbanObjects) }
        viewCommands.afterApply(command)
    }

    inner class SetUrbanObjectsCommand(val urbanObjects: UrbanObjects) : ViewCommand<IUrbanObjectsListView>("setUrbanObjects", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.setUrbanObjects(urbanObjects)
        }
    }

    /**
     * Each page is stored as its own command, so the queue grows by one entry for every appended
     * page.
     */
    override fun appendUrbanObjects(urbanObjects: UrbanObjects) {
        val command = AppendUrbanObjectsCommand(urbanObjects)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.appendUrbanObjects(urbanObjects) }
        viewCommands.afterApply(command)
    }

    inner class AppendUrbanObjectsCommand(val urbanObjects: UrbanObjects) : ViewCommand<IUrbanObjectsListView>("appendUrbanObjects", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.appendUrbanObjects(urbanObjects)
        }
    }

    override fun setTypes(types: List<Type>) {
        val command = SetTypesCommand(types)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setTypes(types) }
        viewCommands.afterApply(command)
    }

    inner class SetTypesCommand(val types: List<Type>) : ViewCommand<IUrbanObjectsListView>("setTypes", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.setTypes(types)
        }
    }

    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showEmptyView(show) }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyViewCommand(val show: Boolean) : ViewCommand<IUrbanObjectsListView>("showEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.showEmptyView(show)
        }
    }

    /**
     * A null payload is stored as null and passed through unchanged on replay.
     */
    override fun onUpdate(urbanObject: UrbanObject, payload: String?) {
        val command = OnUpdateCommand(urbanObject, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.onUpdate(urbanObject, payload) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps both the object and the payload, so a replayed refresh targets the same
     * object with the same payload.
     */
    inner class OnUpdateCommand(val urbanObject: UrbanObject, val payload: String?) : ViewCommand<IUrbanObjectsListView>("onUpdate", AddToEndStrategy::class.java) {
        override fun apply(view: IUrbanObjectsListView) {
            view.onUpdate(urbanObject, payload)
        }
    }
}
