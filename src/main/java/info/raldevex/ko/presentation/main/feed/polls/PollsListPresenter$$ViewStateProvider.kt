/*
 * Moxy view-state provider for the polls list presenter that supplies a fresh IPollListView$$State
 * instance.
 */
package info.raldevex.ko.presentation.main.feed.polls

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PollsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPollListView$$State`()
    }
}
