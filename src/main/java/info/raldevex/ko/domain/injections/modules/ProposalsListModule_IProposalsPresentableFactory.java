/*
 * Builds the IProposalsListPresentable binding from three providers: the list interactor, the
 * single-proposal interactor and the likes repository. It hands them to
 * ProposalsListModule.iProposalsPresentable. The constructor and create() only store references.
 * Each get() resolves all three dependencies in declaration order and then calls the module
 * through the static helper, which checks for null. A failure in any provider propagates out of
 * get() before the module method is called.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.presentation.main.proposals.tablists.IProposalsListPresentable;

public final class ProposalsListModule_IProposalsPresentableFactory implements Factory<IProposalsListPresentable> {
  private final ProposalsListModule module;

  /**
   * Source of the IProposalListInteracting argument, the first argument passed to the presenter.
   */
  private final Provider<IProposalListInteracting> proposalListInteractingProvider;

  /**
   * Source of the IProposalInteracting argument. With ProposalsListModule's unscoped binding, each
   * resolution produces a new ProposalInteractor.
   */
  private final Provider<IProposalInteracting> proposalInteractingProvider;

  /**
   * Source of the likes repository, the last presenter argument.
   */
  private final Provider<ILikesRepository> likesRepositoryProvider;

  public ProposalsListModule_IProposalsPresentableFactory(ProposalsListModule module,
      Provider<IProposalListInteracting> proposalListInteractingProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    this.module = module;
    this.proposalListInteractingProvider = proposalListInteractingProvider;
    this.proposalInteractingProvider = proposalInteractingProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  @Override
  public IProposalsListPresentable get() {
    // The providers are called left to right: list interactor, proposal interactor, likes
    // repository. This order matches the parameter order of iProposalsPresentable, so swapping two
    // of these calls would pass values to the wrong parameters only where the types coincide, and
    // otherwise would not compile.
    return iProposalsPresentable(module, proposalListInteractingProvider.get(), proposalInteractingProvider.get(), likesRepositoryProvider.get());
  }

  public static ProposalsListModule_IProposalsPresentableFactory create(ProposalsListModule module,
      Provider<IProposalListInteracting> proposalListInteractingProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    return new ProposalsListModule_IProposalsPresentableFactory(module, proposalListInteractingProvider, proposalInteractingProvider, likesRepositoryProvider);
  }

  public static IProposalsListPresentable iProposalsPresentable(ProposalsListModule instance,
      IProposalListInteracting interacting, IProposalInteracting proposalInteracting,
      ILikesRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.iProposalsPresentable(interacting, proposalInteracting, repository));
  }
}
