/*
 * Supplies a new IBubblesView$$State instance whenever Moxy asks for the controller's view state.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.bubbles.`IBubblesView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedBubblesController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IBubblesView$$State`()
}
