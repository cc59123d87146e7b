/*
 * Dagger factory that builds the edit-proposal interactor through EditorFragmentModule, using an
 * IDraftRepository supplied by its provider.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;

public final class EditorFragmentModule_IEditProposalInteractingFactory implements Factory<IEditProposalInteracting> {
  private final EditorFragmentModule module;

  /**
   * Typed as the IDraftRepository interface, unlike the editor activity factory, which asks for
   * the concrete DraftRepository.
   */
  private final Provider<IDraftRepository> repositoryProvider;

  public EditorFragmentModule_IEditProposalInteractingFactory(EditorFragmentModule module,
      Provider<IDraftRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IEditProposalInteracting get() {
    // Each call pulls the repository and gets a new EditProposalInteractor from the module;
    // nothing is stored.
    return iEditProposalInteracting(module, repositoryProvider.get());
  }

  public static EditorFragmentModule_IEditProposalInteractingFactory create(
      EditorFragmentModule module, Provider<IDraftRepository> repositoryProvider) {
    return new EditorFragmentModule_IEditProposalInteractingFactory(module, repositoryProvider);
  }

  public static IEditProposalInteracting iEditProposalInteracting(EditorFragmentModule instance,
      IDraftRepository repository) {
    // Rejects a null from the module by throwing.
    return Preconditions.checkNotNullFromProvides(instance.iEditProposalInteracting(repository));
  }
}
