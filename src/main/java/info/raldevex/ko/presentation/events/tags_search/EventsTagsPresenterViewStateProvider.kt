/*
 * Gives Moxy the IEventsTagsView$$State object, which stands as viewState for EventsTagsPresenter.
 */
package info.raldevex.ko.presentation.events.tags_search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsTagsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEventsTagsView$$State`()
    }
}
