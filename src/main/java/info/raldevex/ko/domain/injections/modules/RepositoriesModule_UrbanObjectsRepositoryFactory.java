/*
 * Supplies an IUrbanObjectsRepository built from an IUrbanObjectsRestApi. get takes one REST API
 * from the stored provider and passes it, with the RepositoriesModule, to urbanObjectsRepository.
 * urbanObjectsRepository delegates to the module and throws a NullPointerException rather than
 * returning null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository;
import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi;

public final class RepositoriesModule_UrbanObjectsRepositoryFactory implements Factory<IUrbanObjectsRepository> {
  private final RepositoriesModule module;

  private final Provider<IUrbanObjectsRestApi> restProvider;

  public RepositoriesModule_UrbanObjectsRepositoryFactory(RepositoriesModule module,
      Provider<IUrbanObjectsRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IUrbanObjectsRepository get() {
    return urbanObjectsRepository(module, restProvider.get());
  }

  /**
   * Only wraps the constructor and never calls the provider, so the REST API is first resolved on
   * the first get call.
   */
  public static RepositoriesModule_UrbanObjectsRepositoryFactory create(RepositoriesModule module,
      Provider<IUrbanObjectsRestApi> restProvider) {
    return new RepositoriesModule_UrbanObjectsRepositoryFactory(module, restProvider);
  }

  public static IUrbanObjectsRepository urbanObjectsRepository(RepositoriesModule instance,
      IUrbanObjectsRestApi rest) {
    return Preconditions.checkNotNullFromProvides(instance.urbanObjectsRepository(rest));
  }
}
