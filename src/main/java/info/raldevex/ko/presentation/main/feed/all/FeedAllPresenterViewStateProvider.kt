/*
 * Tells Moxy to build a fresh IFeedAllList$$State whenever FeedAllPresenter needs its view state.
 */
package info.raldevex.ko.presentation.main.feed.all

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedAllPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFeedAllList$$State`()
}
