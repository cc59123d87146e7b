/*
 * Builds the IProposalInteracting binding for ProposalsListModule by resolving an
 * IProposalRepository and passing it to the module's iProposalInteracting method. It has the same
 * shape as the ProposalDetailModule factory but belongs to a different module class, so the two
 * bindings are resolved separately.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

public final class ProposalsListModule_IProposalInteractingFactory implements Factory<IProposalInteracting> {
  private final ProposalsListModule module;

  private final Provider<IProposalRepository> proposalRepositoryProvider;

  public ProposalsListModule_IProposalInteractingFactory(ProposalsListModule module,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    this.module = module;
    this.proposalRepositoryProvider = proposalRepositoryProvider;
  }

  @Override
  public IProposalInteracting get() {
    // Resolves the repository again on each call. Because the module binding has no scope, each
    // call here yields a new ProposalInteractor.
    return iProposalInteracting(module, proposalRepositoryProvider.get());
  }

  public static ProposalsListModule_IProposalInteractingFactory create(ProposalsListModule module,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    return new ProposalsListModule_IProposalInteractingFactory(module, proposalRepositoryProvider);
  }

  public static IProposalInteracting iProposalInteracting(ProposalsListModule instance,
      IProposalRepository repository) {
    // A null from the module method raises a NullPointerException here instead of being returned
    // from get().
    return Preconditions.checkNotNullFromProvides(instance.iProposalInteracting(repository));
  }
}
