/*
 * Adapts TextsModule.iTextInteracting to Dagger's Factory for ITextInteracting. get() resolves an
 * ITextRepository through repositoryProvider and hands it to the static iTextInteracting, which
 * calls the module. Any PerActivity reuse is not handled in this class.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.agreement.ITextInteracting;
import info.raldevex.ko.domain.repository.texts.ITextRepository;

public final class TextsModule_ITextInteractingFactory implements Factory<ITextInteracting> {
  private final TextsModule module;

  private final Provider<ITextRepository> repositoryProvider;

  public TextsModule_ITextInteractingFactory(TextsModule module,
      Provider<ITextRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ITextInteracting get() {
    // The repository is fetched per call, so each get() asks the provider again.
    return iTextInteracting(module, repositoryProvider.get());
  }

  public static TextsModule_ITextInteractingFactory create(TextsModule module,
      Provider<ITextRepository> repositoryProvider) {
    return new TextsModule_ITextInteractingFactory(module, repositoryProvider);
  }

  public static ITextInteracting iTextInteracting(TextsModule instance, ITextRepository repository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.iTextInteracting(repository));
  }
}
