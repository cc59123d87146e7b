/*
 * Supplies Moxy with a view state: each getViewState call builds a new `IProfileJkhView$$State`
 * command queue.
 */
package info.raldevex.ko.presentation.jkh.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileJkhPresenter$$ViewStateProvider`() : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IProfileJkhView$$State`()
    }
}
