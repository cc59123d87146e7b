/*
 * Supplies the proposals list screen's bindings. It binds IProposalInteracting to a new
 * ProposalInteractor and IProposalsListPresentable to a ProposalsListPresenter. The presenter
 * needs a list interactor, a proposal interactor and a likes repository. The list interactor is
 * not provided here, and ProposalsProcessModule declares a binding for it.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.proposal.ProposalInteractor;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;
import info.raldevex.ko.presentation.main.proposals.tablists.IProposalsListPresentable;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListPresenter;

@Module
public class ProposalsListModule {

    @Provides
    IProposalInteracting iProposalInteracting(IProposalRepository repository) {
        return new ProposalInteractor(repository);
    }

    /**
     * The three arguments go into the ProposalsListPresenter constructor in the same order: list
     * interactor, proposal interactor, then likes repository.
     */
    @Provides
    IProposalsListPresentable iProposalsPresentable(IProposalListInteracting interacting,
                                                    IProposalInteracting proposalInteracting,
                                                    ILikesRepository repository) {
        return new ProposalsListPresenter(interacting, proposalInteracting, repository);
    }
}
