/*
 * Supplies the Moxy view state for RootJkhScreenPresenter, returning a new
 * IRootJkhScreenView$$State on each call.
 */
package info.raldevex.ko.presentation.jkh.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RootJkhScreenPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState = `IRootJkhScreenView$$State`()
        return viewState
    }
}
