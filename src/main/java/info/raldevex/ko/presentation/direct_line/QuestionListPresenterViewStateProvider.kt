/*
 * Supplies the Moxy view state for the question list presenter, returning a new
 * IQuestionListView$$State on each call.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QuestionListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `IQuestionListView$$State`()
    }
}
