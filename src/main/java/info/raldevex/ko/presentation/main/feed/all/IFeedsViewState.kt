/*
 * Moxy view state that sits between the presenter and every attached IFeedsView. Each override
 * wraps its arguments in a command and passes it to viewCommands.beforeApply so the command's
 * strategy can queue it. It then forwards the call to all attached views, but only when at least
 * one exists, and finally calls afterApply. The inner command classes carry the arguments and a
 * strategy matching the interface annotations, so queued commands can be reapplied to a view that
 * attaches later.
 */
package info.raldevex.ko.presentation.main.feed.all

import info.raldevex.ko.data.model.rest.widget.Feed
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IFeedsView$$State` : MvpViewState<IFeedsView>(), IFeedsView {

    override fun showLoading(passedValue: Boolean) {
        val command: ViewCommand<IFeedsView> = ShowLoadingCommand(passedValue)
        // The command goes to its strategy before the early return, so a call made with no view
        // attached is still kept if its strategy keeps it. Under AddToEndSingleStrategy, calling
        // showLoading(true) and then showLoading(false) while detached leaves only the false
        // command to replay.
        viewCommands.beforeApply(command)
        // With no views attached, nothing is delivered now and afterApply is not reached.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(passedValue)
        }
        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun addFeeds(feeds: List<Feed<*>?>?, actionClear: Boolean) {
        val command: ViewCommand<IFeedsView> = AddFeedsCommand(feeds, actionClear)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addFeeds(feeds, actionClear)
        }
        viewCommands.afterApply(command)
    }

    override fun onError(message: String?) {
        val command: ViewCommand<IFeedsView> = OnErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showOnboardDialog(onboardModel: OnboardModel?) {
        val command: ViewCommand<IFeedsView> = ShowOnboardDialogCommand(onboardModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOnboardDialog(onboardModel)
        }
        viewCommands.afterApply(command)
    }

    override fun share(link: String?, shareType: String?, shareFrom: String?, shareObject: Any?) {
        val command: ViewCommand<IFeedsView> = ShareCommand(link, shareType, shareFrom, shareObject)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.share(link, shareType, shareFrom, shareObject)
        }
        viewCommands.afterApply(command)
    }

    override fun showCityToolbar(cityName: String?) {
        val command = ShowCityToolbarCommand(cityName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCityToolbar(cityName)
        }

        viewCommands.afterApply(command)
    }

    override fun showClipBoardPopup(link: String, place: ContestSharePlace) {
        val command = ShowClipBoardPopupCommand(link, place)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Same sequence as the other methods, written with forEach over the attached views.
        views.forEach { it.showClipBoardPopup(link, place) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps the exact arguments of the call, so replaying it repeats the original
     * invocation on the new view.
     */
    inner class ShowLoadingCommand(val value: Boolean) : ViewCommand<IFeedsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.showLoading(value)
        }
    }

    inner class AddFeedsCommand(val feeds: List<Feed<*>?>?, val actionClear: Boolean) : ViewCommand<IFeedsView>("addFeeds", SkipStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.addFeeds(feeds, actionClear)
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so the last error message is shown again to a view that
     * attaches later, until another onError replaces it.
     */
    inner class OnErrorCommand(val message: String?) : ViewCommand<IFeedsView>("onError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.onError(message)
        }
    }

    inner class ShowOnboardDialogCommand(val onboardModel: OnboardModel?) : ViewCommand<IFeedsView>("showOnboardDialog", SkipStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.showOnboardDialog(onboardModel)
        }
    }

    /**
     * shareFrom and shareObject are stored as passed, including the nulls that the interface
     * defaults supply.
     */
    inner class ShareCommand(val link: String?, val shareType: String?, val shareFrom: String?, val shareObject: Any?) : ViewCommand<IFeedsView>("share", SkipStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.share(link, shareType, shareFrom, shareObject)
        }
    }

    inner class ShowCityToolbarCommand(val cityName: String?): ViewCommand<IFeedsView>("showCityToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.showCityToolbar(cityName)
        }
    }

    inner class ShowClipBoardPopupCommand(val link: String, val place: ContestSharePlace): ViewCommand<IFeedsView>("showClipBoardPopup", SkipStrategy::class.java) {
        override fun apply(view: IFeedsView) {
            view.showClipBoardPopup(link, place)
        }
    }

}
