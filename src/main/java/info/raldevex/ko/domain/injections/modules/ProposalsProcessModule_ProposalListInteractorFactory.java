/*
 * Builds the IProposalListInteracting binding by resolving an IProposalRepository and passing it
 * to ProposalsProcessModule.proposalListInteractor. This is the binding the proposals list
 * presenter factory consumes through its list-interactor provider. Each get() resolves the
 * repository and calls the module again.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

public final class ProposalsProcessModule_ProposalListInteractorFactory implements Factory<IProposalListInteracting> {
  private final ProposalsProcessModule module;

  private final Provider<IProposalRepository> proposalRepositoryProvider;

  public ProposalsProcessModule_ProposalListInteractorFactory(ProposalsProcessModule module,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    this.module = module;
    this.proposalRepositoryProvider = proposalRepositoryProvider;
  }

  @Override
  public IProposalListInteracting get() {
    // The repository is resolved on each call, and no result is cached here. Since the module
    // method is unscoped, a new list interactor comes back every time.
    return proposalListInteractor(module, proposalRepositoryProvider.get());
  }

  public static ProposalsProcessModule_ProposalListInteractorFactory create(ProposalsProcessModule module,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    return new ProposalsProcessModule_ProposalListInteractorFactory(module, proposalRepositoryProvider);
  }

  public static IProposalListInteracting proposalListInteractor(ProposalsProcessModule instance,
      IProposalRepository repository) {
    // A null return from the module method surfaces as a NullPointerException here rather than as
    // a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.proposalListInteractor(repository));
  }
}
