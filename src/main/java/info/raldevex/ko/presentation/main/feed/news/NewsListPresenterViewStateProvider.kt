/*
 * Returns a new INewsListView$$State from each getViewState call, giving Moxy the view state
 * object.
 */
package info.raldevex.ko.presentation.main.feed.news

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsListPresenter$$ViewStateProvider`  : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `INewsListView$$State`()
}
