/*
 * Gives Moxy the view state for QuestionDetailPresenter, an IQuestionDetailView$$State typed for
 * QuestionOrganization.
 */
package info.raldevex.ko.presentation.main.proposals.question

import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QuestionDetailPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IQuestionDetailView$$State`<QuestionOrganization>()
}
