/*
 * Gives Moxy the view-state object for CreateQuestionPresenter, creating a new
 * ICreateQuestionView$$State on each call.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICreateQuestionView$$State`()
}
