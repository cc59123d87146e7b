/*
 * Supplies an IDictionaryRepository to dependency injection by handing a REST API, a types local
 * storage and a content filter local storage to RepositoriesModule.dictionaryRepository. The
 * instance keeps the module and three providers. On each get() it pulls one value from every
 * provider and passes them to the static helper, which calls the module and rejects a null result.
 * The static helper can also be called directly with ready dependencies, which skips the
 * providers.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository;
import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi;
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage;

public final class RepositoriesModule_DictionaryRepositoryFactory implements Factory<IDictionaryRepository> {
  private final RepositoriesModule module;

  private final Provider<IDictionaryRestApi> apiProvider;

  private final Provider<ITypesLocalStorage> typesStorageProvider;

  private final Provider<IContentFilterLocalStorage> filterStorageProvider;

  public RepositoriesModule_DictionaryRepositoryFactory(RepositoriesModule module,
      Provider<IDictionaryRestApi> apiProvider, Provider<ITypesLocalStorage> typesStorageProvider,
      Provider<IContentFilterLocalStorage> filterStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.typesStorageProvider = typesStorageProvider;
    this.filterStorageProvider = filterStorageProvider;
  }

  @Override
  public IDictionaryRepository get() {
    // Java evaluates arguments left to right, so the API provider is asked first, then the types
    // storage, then the filter storage; if one of them throws, the later providers are never
    // called.
    return dictionaryRepository(module, apiProvider.get(), typesStorageProvider.get(), filterStorageProvider.get());
  }

  public static RepositoriesModule_DictionaryRepositoryFactory create(RepositoriesModule module,
      Provider<IDictionaryRestApi> apiProvider, Provider<ITypesLocalStorage> typesStorageProvider,
      Provider<IContentFilterLocalStorage> filterStorageProvider) {
    return new RepositoriesModule_DictionaryRepositoryFactory(module, apiProvider, typesStorageProvider, filterStorageProvider);
  }

  public static IDictionaryRepository dictionaryRepository(RepositoriesModule module,
      IDictionaryRestApi api, ITypesLocalStorage typesStorage, IContentFilterLocalStorage filterStorage) {
    return Preconditions.checkNotNullFromProvides(module.dictionaryRepository(api, typesStorage, filterStorage));
  }
}
