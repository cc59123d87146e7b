package info.raldevex.ko.presentation.jkh.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
open class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each presenter gets its own IHistoryView$$State, which records commands to replay.
        return `IHistoryView$$State`()
    }
}
