/*
 * Declares the Moxy view contract for the work detail screen, extending the shared entity detail
 * view with an evaluation toggle and an onboarding popup; methods use AddToEndStrategy unless
 * annotated otherwise.
 */
package info.raldevex.ko.presentation.works.detail

import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * showEvaluationView is stored and replayed on reattach; showOnboardingPopup is executed only once.
 */
@StateStrategyType(AddToEndStrategy::class)
interface IWorkDetailView<D> : IEntityItemDetailView<D> {
    fun showEvaluationView(show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOnboardingPopup(work: Work, address: Address, positionService: Int)
}
