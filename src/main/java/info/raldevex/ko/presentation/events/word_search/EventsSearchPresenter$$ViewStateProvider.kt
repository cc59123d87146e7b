/*
 * Supplies Moxy with the generated IEventsSearchView$$State, so every view call from the search
 * presenter goes through it.
 */
package info.raldevex.ko.presentation.events.word_search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEventsSearchView$$State`()
    }
}
