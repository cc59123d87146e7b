/*
 * Builds WorkRepository objects from an IWorksRestApi provider, with get() resolving the API and
 * passing it to newInstance.
 */
package info.raldevex.ko.domain.repository.works;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi;

import javax.inject.Provider;

public final class WorkRepository_Factory implements Factory<WorkRepository> {
  private final Provider<IWorksRestApi> restProvider;

  public WorkRepository_Factory(Provider<IWorksRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  /**
   * Each call builds a new WorkRepository; any sharing of the API object is decided by the
   * provider.
   */
  @Override
  public WorkRepository get() {
    return newInstance(restProvider.get());
  }

  public static WorkRepository_Factory create(Provider<IWorksRestApi> restProvider) {
    return new WorkRepository_Factory(restProvider);
  }

  public static WorkRepository newInstance(IWorksRestApi rest) {
    return new WorkRepository(rest);
  }
}
