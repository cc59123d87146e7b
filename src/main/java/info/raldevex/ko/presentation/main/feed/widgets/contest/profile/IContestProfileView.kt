/*
 * Declares the three calls the contest profile presenter makes on its screen: the loading state,
 * the onboarding dialog and the web view setup.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile

import info.raldevex.ko.data.model.ContestWebViewInfo
import info.raldevex.ko.domain.common.OnboardModel

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface IContestProfileView: MvpView {

    fun showLoading(show: Boolean)

    fun showOnboardDialog(onboard: OnboardModel)

    fun initWebView(info: ContestWebViewInfo)

}
