/*
 * Supplies an IEdsNumbersRepository built by RepositoriesModule.edsNumbersRepository from a single
 * IEdsNumbersRestApi; get() asks the provider for the API on every call and forwards it through
 * the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.eds_numbers.IEdsNumbersRepository;
import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi;

public final class RepositoriesModule_EdsNumbersRepositoryFactory implements Factory<IEdsNumbersRepository> {
  private final RepositoriesModule module;

  private final Provider<IEdsNumbersRestApi> restApiProvider;

  public RepositoriesModule_EdsNumbersRepositoryFactory(RepositoriesModule module,
      Provider<IEdsNumbersRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IEdsNumbersRepository get() {
    // This class caches no instance, so two get() calls run the module method twice; whether they
    // yield the same repository depends on that method and on the rest API provider.
    return edsNumbersRepository(module, restApiProvider.get());
  }

  public static RepositoriesModule_EdsNumbersRepositoryFactory create(RepositoriesModule module,
      Provider<IEdsNumbersRestApi> restApiProvider) {
    return new RepositoriesModule_EdsNumbersRepositoryFactory(module, restApiProvider);
  }

  public static IEdsNumbersRepository edsNumbersRepository(RepositoriesModule module,
      IEdsNumbersRestApi restApi) {
    return Preconditions.checkNotNullFromProvides(module.edsNumbersRepository(restApi));
  }
}
