/*
 * Supplies an ITextRepository from a texts REST API and a text local storage. get resolves the
 * REST API provider first and the local storage provider second. textRepository then passes both
 * to the RepositoriesModule and rejects a null result with a NullPointerException.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage;
import info.raldevex.ko.domain.repository.texts.ITextRepository;
import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI;

public final class RepositoriesModule_TextRepositoryFactory implements Factory<ITextRepository> {
  private final RepositoriesModule module;

  private final Provider<ITextsRestAPI> textsRestAPIProvider;

  private final Provider<ITextLocalStorage> textLocalStorageProvider;

  public RepositoriesModule_TextRepositoryFactory(RepositoriesModule module,
      Provider<ITextsRestAPI> textsRestAPIProvider,
      Provider<ITextLocalStorage> textLocalStorageProvider) {
    this.module = module;
    this.textsRestAPIProvider = textsRestAPIProvider;
    this.textLocalStorageProvider = textLocalStorageProvider;
  }

  @Override
  public ITextRepository get() {
    // Each get call builds the repository anew through the module, because this class holds no
    // instance between calls.
    return textRepository(module, textsRestAPIProvider.get(), textLocalStorageProvider.get());
  }

  public static RepositoriesModule_TextRepositoryFactory create(RepositoriesModule module,
      Provider<ITextsRestAPI> textsRestAPIProvider,
      Provider<ITextLocalStorage> textLocalStorageProvider) {
    return new RepositoriesModule_TextRepositoryFactory(module, textsRestAPIProvider,
        textLocalStorageProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, skipping the providers, and applies
   * the same null check as get.
   */
  public static ITextRepository textRepository(RepositoriesModule instance, ITextsRestAPI restApi,
      ITextLocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.textRepository(restApi, localStorage));
  }
}
