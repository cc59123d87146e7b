/*
 * Gives Moxy the view state for FeedStackController; each getViewState() call returns a new
 * IStackView$$State instance.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.stack.`IStackView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedStackController$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IStackView$$State`()
}
