package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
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
     * SingleStateStrategy empties the queue first, so a reattached view gets only this append and
     * the commands issued after it.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun appendQuestion(questions: Questions)
    fun updateQuestion(question: Question, payload : String? = null)
}
