/*
 * Builds the IProposalInteracting binding for ProposalDetailModule by resolving an
 * IProposalRepository and passing it to the module's iProposalInteracting method. The constructor
 * and create() only store the module and the provider. get() does the resolving and the null check
 * on every call.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

public final class ProposalDetailModule_IProposalInteractingFactory implements Factory<IProposalInteracting> {
  private final ProposalDetailModule module;

  private final Provider<IProposalRepository> proposalRepositoryProvider;

  public ProposalDetailModule_IProposalInteractingFactory(ProposalDetailModule module,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    this.module = module;
    this.proposalRepositoryProvider = proposalRepositoryProvider;
  }

  @Override
  public IProposalInteracting get() {
    // The repository is fetched from its provider on each call and then passed to the static
    // helper. Any reuse of the result across calls comes from how the component wraps this
    // factory, because the factory keeps nothing.
    return iProposalInteracting(module, proposalRepositoryProvider.get());
  }

  public static ProposalDetailModule_IProposalInteractingFactory create(ProposalDetailModule module,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    return new ProposalDetailModule_IProposalInteractingFactory(module, proposalRepositoryProvider);
  }

  public static IProposalInteracting iProposalInteracting(ProposalDetailModule instance,
      IProposalRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // non-null interactor is the only normal result.
    return Preconditions.checkNotNullFromProvides(instance.iProposalInteracting(repository));
  }
}
