/*
 * Supplies Moxy with a new view state for the proposal detail view, typed to Proposal, for this
 * presenter.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import info.raldevex.ko.data.model.database.Proposal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProposalDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IProposalDetailView$$State`<Proposal>()
}
