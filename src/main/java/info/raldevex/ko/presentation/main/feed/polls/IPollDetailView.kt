/*
 * Declares the poll detail screen's view contract, which adds an evaluation dialog and a referral
 * pop-up to the inherited entity detail view methods.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IPollDetailView<D> : IEntityItemDetailView<D> {

    fun showEvaluationDialog(onDismiss: () -> Unit, onVoteClicked: (Int) -> Unit)

    fun showReferralPopUp(onboardModel: OnboardModel)
}
