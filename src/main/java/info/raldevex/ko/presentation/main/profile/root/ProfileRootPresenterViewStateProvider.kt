/*
 * Gives Moxy the `IProfileRootView$$State` object that ProfileRootPresenter uses as its viewState.
 */
package info.raldevex.ko.presentation.main.profile.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IProfileRootView$$State`()
    }
}
