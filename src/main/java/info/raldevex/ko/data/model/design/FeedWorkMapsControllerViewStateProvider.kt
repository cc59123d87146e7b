/*
 * Gives Moxy a new IWorkMapsView$$State as the view state for FeedWorkMapsController, so its
 * viewState calls go through that object.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.work_maps.`IWorkMapsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedWorkMapsController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWorkMapsView$$State`()
    }
}
