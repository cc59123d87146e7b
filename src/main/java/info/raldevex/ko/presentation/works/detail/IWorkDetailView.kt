package info.raldevex.ko.presentation.works.detail

import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Both methods declared here are stored and replayed on reattach in the order they were called.
 */
@StateStrategyType(AddToEndStrategy::class)
interface IWorkDetailView<D> : IEntityItemDetailView<D> {
    fun showEvaluationView(show: Boolean)
    fun showOnboardingPopup(work: Work, address: Address, positionService: Int)
}
