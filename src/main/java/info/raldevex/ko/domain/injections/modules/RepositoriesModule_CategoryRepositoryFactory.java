/*
 * Builds the ICategoryRepository binding from the content-filter local storage by delegating to
 * RepositoriesModule.categoryRepository. Unlike the REST-backed repository factories in this
 * package, its only dependency is IContentFilterLocalStorage. Each get() resolves that storage,
 * calls the module and checks the result for null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.proposals.category.ICategoryRepository;

public final class RepositoriesModule_CategoryRepositoryFactory implements Factory<ICategoryRepository> {
  private final RepositoriesModule module;

  private final Provider<IContentFilterLocalStorage> storageProvider;

  public RepositoriesModule_CategoryRepositoryFactory(RepositoriesModule module,
      Provider<IContentFilterLocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ICategoryRepository get() {
    // Storage is resolved from its provider on every call, and this factory keeps no repository
    // between calls.
    return categoryRepository(module, storageProvider.get());
  }

  public static RepositoriesModule_CategoryRepositoryFactory create(RepositoriesModule module,
      Provider<IContentFilterLocalStorage> storageProvider) {
    return new RepositoriesModule_CategoryRepositoryFactory(module, storageProvider);
  }

  public static ICategoryRepository categoryRepository(RepositoriesModule instance,
      IContentFilterLocalStorage storage) {
    // checkNotNullFromProvides throws a NullPointerException if categoryRepository returns null,
    // so get() returns a non-null repository or throws.
    return Preconditions.checkNotNullFromProvides(instance.categoryRepository(storage));
  }
}
