/*
 * Tells Moxy to give CountersPresenter a fresh ICountersView$$State as its view state.
 */
package info.raldevex.ko.presentation.jkh.counters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CountersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =  `ICountersView$$State`()
}
