/*
 * Dagger factory that builds the draft interactor through EditorActivityModule, using a
 * DraftRepository from its provider.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IDraftInteracting;
import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository;

public final class EditorActivityModule_InteractorFactory implements Factory<IDraftInteracting> {
  private final EditorActivityModule module;

  /**
   * Asks for the concrete DraftRepository type rather than an interface, matching the module
   * method's parameter.
   */
  private final Provider<DraftRepository> repositoryProvider;

  public EditorActivityModule_InteractorFactory(EditorActivityModule module,
      Provider<DraftRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDraftInteracting get() {
    // Every call fetches the repository and returns a new DraftInteractor; this class does not
    // handle per-activity sharing.
    return interactor(module, repositoryProvider.get());
  }

  public static EditorActivityModule_InteractorFactory create(EditorActivityModule module,
      Provider<DraftRepository> repositoryProvider) {
    return new EditorActivityModule_InteractorFactory(module, repositoryProvider);
  }

  public static IDraftInteracting interactor(EditorActivityModule instance,
      DraftRepository repository) {
    // Throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.interactor(repository));
  }
}
