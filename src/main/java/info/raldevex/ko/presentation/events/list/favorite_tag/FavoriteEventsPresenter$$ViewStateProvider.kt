package info.raldevex.ko.presentation.events.list.favorite_tag

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Supplies the presenter's view state to Moxy, which finds this class by name
class `FavoriteEventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return IFavoriteEventsState()
    }
}
