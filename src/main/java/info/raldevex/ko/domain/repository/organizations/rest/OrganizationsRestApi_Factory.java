/*
 * Builds OrganizationsRestApi objects around an IRestClient; create() and the constructor only
 * store the provider, and no client is requested until get() runs.
 */
package info.raldevex.ko.domain.repository.organizations.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class OrganizationsRestApi_Factory implements Factory<OrganizationsRestApi> {
  private final Provider<IRestClient> clientProvider;

  public OrganizationsRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * A new OrganizationsRestApi is built per call, so repeated lookups never share an instance
   * through this class.
   */
  @Override
  public OrganizationsRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static OrganizationsRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new OrganizationsRestApi_Factory(clientProvider);
  }

  public static OrganizationsRestApi newInstance(IRestClient client) {
    return new OrganizationsRestApi(client);
  }
}
