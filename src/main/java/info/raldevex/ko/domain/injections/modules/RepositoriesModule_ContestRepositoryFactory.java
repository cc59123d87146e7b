/*
 * Builds the IContestRepository binding by resolving an IContestRestApi and passing it to
 * RepositoriesModule.contestRepository. The constructor and create() only store references. Each
 * get() resolves the API, calls the module and checks the result for null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi;

public final class RepositoriesModule_ContestRepositoryFactory implements Factory<IContestRepository> {
  private final RepositoriesModule module;

  private final Provider<IContestRestApi> restProvider;

  public RepositoriesModule_ContestRepositoryFactory(RepositoriesModule module,
      Provider<IContestRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IContestRepository get() {
    // The API provider is called on every get(), and no instance is kept here between calls.
    return contestRepository(module, restProvider.get());
  }

  public static RepositoriesModule_ContestRepositoryFactory create(RepositoriesModule module,
      Provider<IContestRestApi> restProvider) {
    return new RepositoriesModule_ContestRepositoryFactory(module, restProvider);
  }

  public static IContestRepository contestRepository(RepositoriesModule instance,
      IContestRestApi restProvider) {
    // restProvider here is the resolved IContestRestApi, not a Provider. checkNotNullFromProvides
    // throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.contestRepository(restProvider));
  }
}
