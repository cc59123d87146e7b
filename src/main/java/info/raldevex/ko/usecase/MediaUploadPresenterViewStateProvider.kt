package info.raldevex.ko.usecase

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `MediaUploadPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Creates a fresh view state that queues IMediaUploadView commands for each presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMediaUploadView$$State`()
    }
}
