/*
 * Builds UrbanObjectsRestApi objects around an IRestClient; the provider is stored at construction
 * and only queried when get() runs.
 */
package info.raldevex.ko.domain.repository.urban_objects.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class UrbanObjectsRestApi_Factory implements Factory<UrbanObjectsRestApi> {
  private final Provider<IRestClient> clientProvider;

  public UrbanObjectsRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * No caching: each call fetches a client and wraps it in a fresh UrbanObjectsRestApi via
   * newInstance.
   */
  @Override
  public UrbanObjectsRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static UrbanObjectsRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new UrbanObjectsRestApi_Factory(clientProvider);
  }

  public static UrbanObjectsRestApi newInstance(IRestClient client) {
    return new UrbanObjectsRestApi(client);
  }
}
