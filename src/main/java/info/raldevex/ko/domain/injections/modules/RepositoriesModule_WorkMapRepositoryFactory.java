/*
 * Supplies an IWorkMapRepository from an IWorksRestApi. get fetches the REST API from the stored
 * provider and passes it, with the RepositoriesModule, to workMapRepository. workMapRepository
 * calls the module and throws a NullPointerException if the module returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.works.IWorkMapRepository;
import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi;

public final class RepositoriesModule_WorkMapRepositoryFactory implements Factory<IWorkMapRepository> {
  private final RepositoriesModule module;

  private final Provider<IWorksRestApi> restProvider;

  public RepositoriesModule_WorkMapRepositoryFactory(RepositoriesModule module,
      Provider<IWorksRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IWorkMapRepository get() {
    return workMapRepository(module, restProvider.get());
  }

  public static RepositoriesModule_WorkMapRepositoryFactory create(RepositoriesModule module,
      Provider<IWorksRestApi> restProvider) {
    return new RepositoriesModule_WorkMapRepositoryFactory(module, restProvider);
  }

  public static IWorkMapRepository workMapRepository(RepositoriesModule instance,
      IWorksRestApi rest) {
    // The static form takes an already-resolved REST API, so it can build the repository without a
    // factory instance. Each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.workMapRepository(rest));
  }
}
