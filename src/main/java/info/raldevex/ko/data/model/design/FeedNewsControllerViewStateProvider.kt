/*
 * Gives Moxy the view state for FeedNewsController: each getViewState call builds a new
 * INewsView$$State.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.news.`INewsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedNewsController$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `INewsView$$State`()
}
