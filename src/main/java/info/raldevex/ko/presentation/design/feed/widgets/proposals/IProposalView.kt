/*
 * Moxy view contract for the proposals widget: queued setData calls are replayed in order to a
 * newly attached view.
 */
package info.raldevex.ko.presentation.design.feed.widgets.proposals

import info.raldevex.ko.data.model.design.FeedProposalsController.Proposals
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEnd
interface IProposalView : MvpView {

    fun setData(data: List<Proposals>)

    /**
     * With AddToEndSingle, a new updateData call replaces any queued updateData, so only the
     * latest list is replayed.
     */
    @AddToEndSingle
    fun updateData(data: List<Proposals>)

}
