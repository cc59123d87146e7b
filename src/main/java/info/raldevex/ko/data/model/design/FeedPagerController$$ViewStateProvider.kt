/*
 * Supplies Moxy with a new IPagerView$$State each time a view state is requested for
 * FeedPagerController.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.pager.`IPagerView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedPagerController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPagerView$$State`()
}
