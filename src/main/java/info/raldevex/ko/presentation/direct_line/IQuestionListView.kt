package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy: every command is queued and replayed, in call order, to a view that attaches
 * later.
 */
@StateStrategyType(AddToEndStrategy::class)
interface IQuestionListView : MvpView {
    fun wait(state: Boolean)
    fun addFilters(filters: FilterButtons)
    fun initQuestion(questions: Questions)

    /**
     * AddToEndStrategy keeps the earlier commands, so a reattached view gets the filters, the first
     * page and every append in call order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun appendQuestion(questions: Questions)
    fun updateQuestion(question: Question, payload : String? = null)
}
