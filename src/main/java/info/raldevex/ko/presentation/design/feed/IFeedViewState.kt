/*
 * Implements IFeedView as a Moxy view state that records commands and forwards them to attached
 * views. Each method wraps its arguments in an inner command and lets the command queue store or
 * replace it according to the command's strategy. It then calls every attached view, if there is
 * one, and notifies the queue again. Stored commands are later replayed to a newly attached view
 * through apply.
 */
package info.raldevex.ko.presentation.design.feed

import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IFeedView$$State` : MvpViewState<IFeedView>(), IFeedView {

    /**
     * Example: wait(true) then wait(false) with no view attached both stay queued, so a view
     * attaching later receives both in order.
     */
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)

        // Returning here still leaves the command queued if its strategy stored it; only direct
        // delivery is skipped.
        if (hasNotView()) return

        for (view in views) {
            view.wait(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class must agree with the interface's annotation for this
     * method.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IFeedView>(
        "wait", AddToEndStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.wait(state)
        }
    }

    override fun setStructure(controller: FeedStructureController) {
        val command = SetStructureCommand(controller)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setStructure(controller)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches on the tag, so a new call drops the previously stored one and
     * only the latest structure is replayed.
     */
    inner class SetStructureCommand(val structure: FeedStructureController) : ViewCommand<IFeedView>(
        "setStructure", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.setStructure(structure)
        }
    }

    override fun setHeader(regionName: String) {
        val command = SetHeaderCommand(regionName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setHeader(regionName)
        }

        viewCommands.afterApply(command)
    }

    inner class SetHeaderCommand(val regionName: String) : ViewCommand<IFeedView>(
        "setHeader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.setHeader(regionName)
        }
    }

    override fun setWeather(weather: FeedWeather) {
        val command = SetWeatherCommand(weather)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setWeather(weather)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: setWeather(a) then setWeather(b) while detached leaves only b for replay.
     */
    inner class SetWeatherCommand(val weather: FeedWeather) : ViewCommand<IFeedView>(
        "setWeather", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.setWeather(weather)
        }
    }

    override fun hideWeather() {
        val command = HideWeatherCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideWeather()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This has its own tag, so setWeather followed by hideWeather keeps both commands, and they
     * are replayed in that order.
     */
    inner class HideWeatherCommand : ViewCommand<IFeedView>(
        "hideWeather", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.hideWeather()
        }
    }

    override fun error(message: String) {
        val command = ErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.error(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command, so an error raised while no view is attached is not
     * shown later.
     */
    inner class ErrorCommand(val message: String) : ViewCommand<IFeedView>(
        "error", SkipStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.error(message)
        }
    }

    override fun showOnboardDialog(onboardModel: OnboardModel) {
        val command = ShowOnboardDialogCommand(onboardModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOnboardDialog(onboardModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like error, the onboarding dialog reaches only the views attached at call time.
     */
    inner class ShowOnboardDialogCommand(val onboardModel: OnboardModel) : ViewCommand<IFeedView>(
        "showOnboardDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.showOnboardDialog(onboardModel)
        }
    }

    override fun setUpdateHeader() {
        val command = SetUpdateHeaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUpdateHeader()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also skipped, so a header update issued while detached is not delivered.
     */
    inner class SetUpdateHeaderCommand : ViewCommand<IFeedView>(
        "setUpdateHeader", SkipStrategy::class.java
    ) {
        override fun apply(view: IFeedView) {
            view.setUpdateHeader()
        }
    }
}
