/*
 * Gives each caller a new ITagEvents$$State instance to use as the view state.
 */
package info.raldevex.ko.presentation.events.list.tags

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TagEventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITagEvents$$State`()
}
