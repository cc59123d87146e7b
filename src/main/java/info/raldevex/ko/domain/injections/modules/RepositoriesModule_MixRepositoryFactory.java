/*
 * Supplies an IMixRepository from an IMixRestApi and an IMixStorage via
 * RepositoriesModule.mixRepository. The factory stores the module and both providers. Each get()
 * resolves the providers, REST API first and storage second, and forwards them through the static
 * helper, which makes the module call and the null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IMixStorage;
import info.raldevex.ko.domain.repository.mix.IMixRepository;
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi;

public final class RepositoriesModule_MixRepositoryFactory implements Factory<IMixRepository> {
  private final RepositoriesModule module;

  private final Provider<IMixRestApi> restProvider;

  private final Provider<IMixStorage> storageProvider;

  public RepositoriesModule_MixRepositoryFactory(RepositoriesModule module,
      Provider<IMixRestApi> restProvider, Provider<IMixStorage> storageProvider) {
    this.module = module;
    this.restProvider = restProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IMixRepository get() {
    return mixRepository(module, restProvider.get(), storageProvider.get());
  }

  public static RepositoriesModule_MixRepositoryFactory create(RepositoriesModule module,
      Provider<IMixRestApi> restProvider, Provider<IMixStorage> storageProvider) {
    return new RepositoriesModule_MixRepositoryFactory(module, restProvider, storageProvider);
  }

  public static IMixRepository mixRepository(RepositoriesModule module, IMixRestApi rest,
      IMixStorage storage) {
    // This helper is the one place the module method is invoked, shared by get() and by callers
    // that supply dependencies directly.
    return Preconditions.checkNotNullFromProvides(module.mixRepository(rest, storage));
  }
}
