/*
 * Gives Moxy a new INewsView$$State as NewsPresenter's viewState, which carries the presenter's
 * view calls.
 */
package info.raldevex.ko.presentation.main.feed.news

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsPresenter$$ViewStateProvider`: ViewStateProvider() {
	
	override fun getViewState(): MvpViewState<out MvpView> {
		return `INewsView$$State`()
	}
}
