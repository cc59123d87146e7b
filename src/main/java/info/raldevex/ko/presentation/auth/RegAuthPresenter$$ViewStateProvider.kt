/*
 * Supplies Moxy with a new `IRegAuthView$$State` as the view state for RegAuthPresenter.
 */
package info.raldevex.ko.presentation.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IRegAuthView$$State`()

}
