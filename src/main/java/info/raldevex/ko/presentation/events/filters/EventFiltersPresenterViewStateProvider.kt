/*
 * Gives Moxy a new IEventFiltersView$$State to use as EventFiltersPresenter's view state.
 */
package info.raldevex.ko.presentation.events.filters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventFiltersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IEventFiltersView$$State`()
}
