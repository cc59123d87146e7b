/*
 * Gives Moxy the view state for WorkArchiveListPresenter, creating a new
 * IWorkArchiveListView$$State each time it is asked.
 */
package info.raldevex.ko.presentation.works.archive

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkArchiveListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IWorkArchiveListView$$State`()
}
