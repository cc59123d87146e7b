package info.raldevex.ko.presentation.events.detail

import info.raldevex.ko.data.model.rest.events.Event
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `EventDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new state holder, typed to Event like the presenter.
        return `IEventDetailView$$State`<Event>()
    }

}
