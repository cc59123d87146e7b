/*
 * Gives Moxy a new IFavoriteEvents$$State as the view state for FavoriteEventsPresenter.
 */
package info.raldevex.ko.presentation.events.list.favorite

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoriteEventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<MvpView> {
        return `IFavoriteEvents$$State`() as MvpViewState<MvpView>
    }
}
