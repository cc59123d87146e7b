/*
 * Builds OrganizationRepository objects from a provider of IOrganizationsRestApi; get() resolves
 * the API and routes it through newInstance, the one place that calls the repository constructor.
 */
package info.raldevex.ko.domain.repository.organizations;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi;

import javax.inject.Provider;

public final class OrganizationRepository_Factory implements Factory<OrganizationRepository> {
  private final Provider<IOrganizationsRestApi> restProvider;

  public OrganizationRepository_Factory(Provider<IOrganizationsRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  /**
   * Nothing is cached: two calls give two repositories, each built from whatever the provider
   * returns at that moment.
   */
  @Override
  public OrganizationRepository get() {
    return newInstance(restProvider.get());
  }

  public static OrganizationRepository_Factory create(Provider<IOrganizationsRestApi> restProvider) {
    return new OrganizationRepository_Factory(restProvider);
  }

  public static OrganizationRepository newInstance(IOrganizationsRestApi rest) {
    return new OrganizationRepository(rest);
  }
}
