package info.raldevex.ko.presentation.main.feed.widgets.contest.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
class `ContestProfilePresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Builds a new view state on every call; command handling follows IContestProfileView's
     * strategy.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IContestProfileView$$State`()

}
