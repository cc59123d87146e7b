/*
 * Supplies an IProfileRepository from an IProfileStorage and an IProfileRestAPI through
 * RepositoriesModule.profileRepository. The factory keeps the module and both providers. get()
 * resolves storage before the REST API and passes them to the static helper, which calls the
 * module and enforces a non-null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI;

public final class RepositoriesModule_ProfileRepositoryFactory implements Factory<IProfileRepository> {
  private final RepositoriesModule module;

  private final Provider<IProfileStorage> storageProvider;

  private final Provider<IProfileRestAPI> restProvider;

  public RepositoriesModule_ProfileRepositoryFactory(RepositoriesModule module,
      Provider<IProfileStorage> storageProvider, Provider<IProfileRestAPI> restProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.restProvider = restProvider;
  }

  @Override
  public IProfileRepository get() {
    // Each get() resolves both providers again and re-invokes the module method; nothing is cached
    // here, so whether instances are reused depends on the providers and the module.
    return profileRepository(module, storageProvider.get(), restProvider.get());
  }

  public static RepositoriesModule_ProfileRepositoryFactory create(RepositoriesModule module,
      Provider<IProfileStorage> storageProvider, Provider<IProfileRestAPI> restProvider) {
    return new RepositoriesModule_ProfileRepositoryFactory(module, storageProvider, restProvider);
  }

  public static IProfileRepository profileRepository(RepositoriesModule module,
      IProfileStorage storage, IProfileRestAPI rest) {
    return Preconditions.checkNotNullFromProvides(module.profileRepository(storage, rest));
  }
}
