/*
 * Gives Moxy a new IJkhView$$State as the view state through which BaseJkhPresenter sends its view
 * commands.
 */
package info.raldevex.ko.presentation.jkh

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BaseJkhPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IJkhView$$State`()
    }
}
