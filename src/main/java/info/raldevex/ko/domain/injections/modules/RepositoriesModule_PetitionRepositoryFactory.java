/*
 * Supplies an IPetitionRepository by handing an IPetitionRestApi from its provider to
 * RepositoriesModule.petitionRepository; get() and direct callers share the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.petitions.IPetitionRepository;
import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi;

public final class RepositoriesModule_PetitionRepositoryFactory implements Factory<IPetitionRepository> {
  private final RepositoriesModule module;

  private final Provider<IPetitionRestApi> restProvider;

  public RepositoriesModule_PetitionRepositoryFactory(RepositoriesModule module,
      Provider<IPetitionRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IPetitionRepository get() {
    return petitionRepository(module, restProvider.get());
  }

  public static RepositoriesModule_PetitionRepositoryFactory create(RepositoriesModule module,
      Provider<IPetitionRestApi> restProvider) {
    return new RepositoriesModule_PetitionRepositoryFactory(module, restProvider);
  }

  public static IPetitionRepository petitionRepository(RepositoriesModule module,
      IPetitionRestApi rest) {
    // A null result from the module method is rejected with a NullPointerException, so consumers
    // of this factory always receive a non-null repository.
    return Preconditions.checkNotNullFromProvides(module.petitionRepository(rest));
  }
}
