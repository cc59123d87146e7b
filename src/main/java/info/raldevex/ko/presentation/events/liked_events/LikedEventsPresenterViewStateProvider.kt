/*
 * Each call returns a new command-queuing view state for the liked-events presenter.
 */
package info.raldevex.ko.presentation.events.liked_events

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LikedEventsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ILikedEventsView$$State`()
}
