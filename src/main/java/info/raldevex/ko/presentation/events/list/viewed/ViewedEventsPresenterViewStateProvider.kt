/*
 * Gives Moxy a fresh IViewedEvents command-queue state for each ViewedEventsPresenter.
 */
package info.raldevex.ko.presentation.events.list.viewed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ViewedEventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IViewedEvents$$State`()
    }
}
