/*
 * Gives Moxy the IQuestionDetailView$$State instance that keeps and replays this presenter's view
 * commands.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QuestionDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IQuestionDetailView$$State`()
}
