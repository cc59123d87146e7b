/*
 * Gives Moxy a new IFeedButtonView$$State, the view state that carries this controller's commands
 * to its feed button view.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.`IFeedButtonView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FeedButtonController$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFeedButtonView$$State`()
}
