/*
 * Extends the entity detail view with a toggle for an evaluation view, and makes AddToEndStrategy
 * the default state strategy for its calls.
 */
package info.raldevex.ko.presentation.main.proposals.question

import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IQuestionDetailView<D> : IEntityItemDetailView<D>                                 {
    fun showEvaluationView(show: Boolean)
}
