/*
 * Gives Moxy a new IFeedsView$$State each time FeedsPresenter's view state is requested.
 */
package info.raldevex.ko.presentation.main.feed.all

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IFeedsView$$State`()

}
