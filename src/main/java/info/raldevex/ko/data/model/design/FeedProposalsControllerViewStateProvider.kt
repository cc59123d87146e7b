/*
 * Gives Moxy the generated IProposalView state object, which holds and replays view commands for
 * FeedProposalsController.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.proposals.`IProposalView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedProposalsController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IProposalView$$State`()
}
