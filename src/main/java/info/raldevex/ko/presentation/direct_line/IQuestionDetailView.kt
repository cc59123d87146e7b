/*
 * Declares the question detail screen commands: a loading flag, initQuestion overloaded for
 * CommonQuestion and Question, and the responses list, all kept for later views.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Response

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IQuestionDetailView: MvpView {
    fun loading(state: Boolean)
    fun initQuestion(commonQuestion: CommonQuestion)
    fun initQuestion(question: Question)
    fun initResponses(responses: List<Response>)
}
