/*
 * Gives Moxy a new IProposalListView$$State each time it asks for the view state of a proposals
 * list presenter.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProposalsListPresenter$$ViewStateProvider
        extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IProposalListView$$State();
    }
}
