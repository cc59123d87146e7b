/*
 * Sits between the presenter and any attached contest profile views. Each view method wraps its
 * argument in a command, forwards the call to every attached view, and lets Moxy's command queue
 * see the command before and after. All three commands use SkipStrategy, so none is kept for views
 * that attach later.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile

import info.raldevex.ko.data.model.ContestWebViewInfo
import info.raldevex.ko.domain.common.OnboardModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `IContestProfileView$$State` : MvpViewState<IContestProfileView>(), IContestProfileView {

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before forwarding or calling afterApply, so
        // the call is lost rather than replayed.
        if (views.isEmpty()) return
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showOnboardDialog(onboard: OnboardModel) {
        val command = ShowOnboardDialogCommand(onboard)
        viewCommands.beforeApply(command)
        if (views.isEmpty()) return
        for (view in views) {
            view.showOnboardDialog(onboard)
        }
        viewCommands.afterApply(command)
    }

    override fun initWebView(info: ContestWebViewInfo) {
        val command = InitWebViewCommand(info)
        viewCommands.beforeApply(command)
        if (views.isEmpty()) return
        for (view in views) {
            view.initWebView(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command records the method name, its strategy and the argument, and apply replays
     * that call on one given view.
     */
    inner class ShowLoadingCommand(
        val show: Boolean
    ) : ViewCommand<IContestProfileView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: IContestProfileView) {
            view.showLoading(show)
        }
    }

    inner class ShowOnboardDialogCommand(
        val onboard: OnboardModel
    ) : ViewCommand<IContestProfileView>("showOnboardDialog", SkipStrategy::class.java) {
        override fun apply(view: IContestProfileView) {
            view.showOnboardDialog(onboard)
        }
    }

    inner class InitWebViewCommand(
        val info: ContestWebViewInfo
    ) : ViewCommand<IContestProfileView>("initWebView", SkipStrategy::class.java) {
        override fun apply(view: IContestProfileView) {
            view.initWebView(info)
        }
    }
}
