/*
 * Gives Moxy the view state for the feed videos controller. Each getViewState call builds a new
 * IVideosView$$State.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.videos.`IVideosView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedVideosController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IVideosView$$State`()
}
