/*
 * Dagger factory for TextInteractor: create wraps a repository provider, and get asks that
 * provider for an ITextRepository each time and passes it to newInstance.
 */
package info.raldevex.ko.domain.agreement;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.texts.ITextRepository;

public final class TextInteractor_Factory implements Factory<TextInteractor> {
  private final Provider<ITextRepository> textRepositoryProvider;

  public TextInteractor_Factory(Provider<ITextRepository> textRepositoryProvider) {
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public TextInteractor get() {
    // newInstance always calls the constructor, so each get() returns a new TextInteractor even if
    // the provider returns the same repository.
    return newInstance(textRepositoryProvider.get());
  }

  public static TextInteractor_Factory create(
      Provider<ITextRepository> textRepositoryProvider) {
    return new TextInteractor_Factory(textRepositoryProvider);
  }

  public static TextInteractor newInstance(ITextRepository textRepository) {
    return new TextInteractor(textRepository);
  }
}
