/*
 * Gives EdsNumbersPresenter its view state: a new IEdsNumbersView$$State that records the commands
 * sent to the screen and forwards them.
 */
package info.raldevex.ko.presentation.eds_numbers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EdsNumbersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>
            = `IEdsNumbersView$$State`()

}
