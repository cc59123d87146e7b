/*
 * Binds IProposalInteracting to a ProposalInteractor built around the injected proposal
 * repository.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.proposal.ProposalInteractor;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

@Module
public class ProposalDetailModule {
    @PerActivity
    @Provides
    IProposalInteracting iProposalInteracting(IProposalRepository repository) {
        return new ProposalInteractor(repository);
    }
}
