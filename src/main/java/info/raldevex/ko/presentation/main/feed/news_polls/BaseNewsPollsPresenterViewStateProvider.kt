/*
 * Gives Moxy a new INewsPollsListView state object, typed to Any, for this presenter.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BaseNewsPollsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INewsPollsListView$$State`<Any>()
    }
}
