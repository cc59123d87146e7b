/*
 * Gives Moxy a new IWorkListView$$State instance as the view state for WorkListPresenter.
 */
package info.raldevex.ko.presentation.works.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WorkListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IWorkListView$$State`()
    }
}
