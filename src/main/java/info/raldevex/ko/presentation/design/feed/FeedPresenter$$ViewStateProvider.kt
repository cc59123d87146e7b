/*
 * Provides Moxy with a new IFeedView$$State, the view state used for FeedPresenter's IFeedView.
 */
package info.raldevex.ko.presentation.design.feed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FeedPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFeedView$$State`()
}
