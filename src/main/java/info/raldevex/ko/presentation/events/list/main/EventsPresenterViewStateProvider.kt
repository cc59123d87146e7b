/*
 * Gives Moxy a fresh IEventsView$$State for holding this presenter's view commands.
 */
package info.raldevex.ko.presentation.events.list.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EventsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IEventsView$$State`()

}
