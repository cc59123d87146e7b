/*
 * Gives Moxy a new `ILaunchView$$State` object on every getViewState call, so no instance is
 * shared between calls.
 */
package info.raldevex.ko.presentation.main.launch

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LaunchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILaunchView$$State`()
    }
}
