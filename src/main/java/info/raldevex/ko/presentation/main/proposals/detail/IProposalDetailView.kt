/*
 * Adds proposal-specific commands to the generic entity detail view; each is queued and replayed
 * to reattached views unless marked otherwise.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip

@StateStrategyType(AddToEndStrategy::class)
interface IProposalDetailView<D> : IEntityItemDetailView<D> {

    fun setProposal(proposal: Proposal)

    fun sendFeedback(evaluation: Int, proposalId: Long)

    fun invalidateMenu()

    fun showPopUp(onboardModel: OnboardModel)

    /**
     * Overrides the default: delivered only to views attached at call time.
     */
    @Skip
    fun showFirstFavoriteDialog()
}
