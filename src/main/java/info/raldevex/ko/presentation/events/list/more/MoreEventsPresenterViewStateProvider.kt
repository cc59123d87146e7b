/*
 * Returns a new IMoreEvents$$State on each call, which Moxy uses as the presenter's viewState.
 */
package info.raldevex.ko.presentation.events.list.more

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MoreEventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMoreEvents$$State`()
    }
}
