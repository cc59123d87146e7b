/*
 * Supplies an IJkhRepository by giving one IJkhRestApi, fetched from the stored provider on each
 * get(), to RepositoriesModule.jkhRepository through the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi;

public final class RepositoriesModule_JkhRepositoryFactory implements Factory<IJkhRepository> {
  private final RepositoriesModule module;

  private final Provider<IJkhRestApi> restProvider;

  public RepositoriesModule_JkhRepositoryFactory(RepositoriesModule module,
      Provider<IJkhRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IJkhRepository get() {
    return jkhRepository(module, restProvider.get());
  }

  public static RepositoriesModule_JkhRepositoryFactory create(RepositoriesModule module,
      Provider<IJkhRestApi> restProvider) {
    return new RepositoriesModule_JkhRepositoryFactory(module, restProvider);
  }

  public static IJkhRepository jkhRepository(RepositoriesModule module, IJkhRestApi rest) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so no null repository reaches consumers.
    return Preconditions.checkNotNullFromProvides(module.jkhRepository(rest));
  }
}
