/*
 * Builds the IBugReportRepository binding by resolving an IBugReportRestApi and passing it to
 * RepositoriesModule.bugReportRepository. The constructor and create() only store references.
 * Every get() resolves the API, calls the module and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.bugreport.IBugReportRepository;
import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi;

public final class RepositoriesModule_BugReportRepositoryFactory implements Factory<IBugReportRepository> {
  private final RepositoriesModule module;

  private final Provider<IBugReportRestApi> restApiProvider;

  public RepositoriesModule_BugReportRepositoryFactory(RepositoriesModule module,
      Provider<IBugReportRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IBugReportRepository get() {
    // The API provider is resolved on each call before the module method runs, so a failure while
    // resolving it propagates out of get() and the module is never reached.
    return bugReportRepository(module, restApiProvider.get());
  }

  public static RepositoriesModule_BugReportRepositoryFactory create(RepositoriesModule module,
      Provider<IBugReportRestApi> restApiProvider) {
    return new RepositoriesModule_BugReportRepositoryFactory(module, restApiProvider);
  }

  public static IBugReportRepository bugReportRepository(RepositoriesModule instance,
      IBugReportRestApi restApi) {
    // A null from the module method causes a NullPointerException here rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.bugReportRepository(restApi));
  }
}
