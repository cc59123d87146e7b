package info.raldevex.ko.presentation.events.list.events_with_params

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsWithParamsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the state object that records view commands and replays them to IEventsWithParams
     * views.
     */
    override fun getViewState(): MvpViewState<MvpView> {
        return `IEventsWithParams$$State`() as MvpViewState<MvpView>
    }
}
