/*
 * Supplies Moxy with a new IHeaderView$$State each time a view state is requested for
 * FeedHeaderController.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.header.`IHeaderView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedHeaderController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IHeaderView$$State`()
}
