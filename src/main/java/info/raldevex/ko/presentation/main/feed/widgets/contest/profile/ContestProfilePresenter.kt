/*
 * Backs the contest profile screen. showGetPrizeDialog and initWebView follow one path: switch the
 * loading indicator on, ask a repository for data through a SubRX callback, then switch loading
 * off and either hand the result to the view state or log the error. getAccessToken only reads the
 * storage and touches no view.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile

import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ContestProfilePresenter @Inject constructor(
    private val onboardingRepository: IOnboardingRepository,
    private val contestRepository: IContestRepository,
    private val profileStorage: IProfileStorage
) : ABasePresenter<IContestProfileView>() {

    fun showGetPrizeDialog() {
        viewState.showLoading(true)
        // The onboarding entry is requested under the fixed key "contest-prize"; loading is
        // switched off in whichever branch runs.
        onboardingRepository.getOnboarding(SubRX { onboard, error ->
            onboard?.apply {
                viewState.showLoading(false)
                viewState.showOnboardDialog(onboard)
            }
            error?.apply {
                viewState.showLoading(false)
                logStackTrace(this)
            }
        }, "contest-prize")
    }

    fun initWebView(isNeedScroll: Boolean = false) {
        viewState.showLoading(true)
        // isNeedScroll is false by default and is passed to the repository unchanged.
        contestRepository.getContestWebViewInfo(SubRX { info, error ->
            info?.apply {
                viewState.showLoading(false)
                viewState.initWebView(this)
            }
            error?.apply {
                viewState.showLoading(false)
                logStackTrace(this)
            }
        }, isNeedScroll)
    }

    /**
     * A null token from the storage is returned as null.
     */
    fun getAccessToken(): String? {
        return profileStorage.accessToken()
    }
}
