/*
 * Supplies an ITypesRepository whose only dependency is the ITypesLocalStorage taken from the
 * stored provider. get fetches that storage and hands it, with the RepositoriesModule, to
 * typesRepository. typesRepository returns the module's result, or throws a NullPointerException
 * when the module returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;

public final class RepositoriesModule_TypesRepositoryFactory implements Factory<ITypesRepository> {
  private final RepositoriesModule module;

  private final Provider<ITypesLocalStorage> localStorageProvider;

  public RepositoriesModule_TypesRepositoryFactory(RepositoriesModule module,
      Provider<ITypesLocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ITypesRepository get() {
    // No result is kept, so repeated get calls each fetch the storage and ask the module again.
    return typesRepository(module, localStorageProvider.get());
  }

  public static RepositoriesModule_TypesRepositoryFactory create(RepositoriesModule module,
      Provider<ITypesLocalStorage> localStorageProvider) {
    return new RepositoriesModule_TypesRepositoryFactory(module, localStorageProvider);
  }

  public static ITypesRepository typesRepository(RepositoriesModule instance,
      ITypesLocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.typesRepository(localStorage));
  }
}
