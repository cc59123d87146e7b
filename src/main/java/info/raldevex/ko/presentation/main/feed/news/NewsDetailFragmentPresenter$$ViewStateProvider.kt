/*
 * Supplies Moxy with a new `INewsDetailView$$State` typed for News, used as the view state of
 * NewsDetailFragmentPresenter.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.presentation.main.feed.models.News

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsDetailFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `INewsDetailView$$State`<News>()
}
