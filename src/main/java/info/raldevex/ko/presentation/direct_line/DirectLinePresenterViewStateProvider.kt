/*
 * Supplies DirectLinePresenter's viewState as a new `IDirectLineView$$State` on every request.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DirectLinePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IDirectLineView$$State`()
}
