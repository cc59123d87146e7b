/*
 * Produces an IEditProposalInteracting on demand by taking a repository from its provider and
 * handing it to PostDraftModule.iEditProposalInteracting. The instance get() path and the static
 * helper share one implementation, so both apply the same null check.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;

public final class PostDraftModule_IEditProposalInteractingFactory implements Factory<IEditProposalInteracting> {
  private final PostDraftModule module;

  private final Provider<IDraftRepository> draftRepositoryProvider;

  public PostDraftModule_IEditProposalInteractingFactory(PostDraftModule module,
      Provider<IDraftRepository> draftRepositoryProvider) {
    this.module = module;
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public IEditProposalInteracting get() {
    // Asks the provider for a repository on every call. Whether it is the same repository each
    // time depends on how that provider is bound.
    return iEditProposalInteracting(module, draftRepositoryProvider.get());
  }

  public static PostDraftModule_IEditProposalInteractingFactory create(PostDraftModule module,
      Provider<IDraftRepository> draftRepositoryProvider) {
    return new PostDraftModule_IEditProposalInteractingFactory(module, draftRepositoryProvider);
  }

  public static IEditProposalInteracting iEditProposalInteracting(PostDraftModule instance,
      IDraftRepository repository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.iEditProposalInteracting(repository));
  }
}
