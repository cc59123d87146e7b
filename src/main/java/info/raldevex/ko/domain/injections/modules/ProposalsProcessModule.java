/*
 * Binds IProposalListInteracting to a ProposalsListInteractor built from the injected proposal
 * repository.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.proposal.ProposalsListInteractor;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

@Module
public class ProposalsProcessModule {

    /**
     * There is no scope annotation, so each request constructs a new ProposalsListInteractor.
     */
    @Provides
    IProposalListInteracting proposalListInteractor(IProposalRepository repository) {
        return new ProposalsListInteractor(repository);
    }
}
