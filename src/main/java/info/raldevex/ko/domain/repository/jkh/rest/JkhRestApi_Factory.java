/*
 * Builds JkhRestApi instances for Dagger from a provider of IRestClient, with the same two-step
 * path as the other factories here.
 */
package info.raldevex.ko.domain.repository.jkh.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class JkhRestApi_Factory implements Factory<JkhRestApi> {
  private final Provider<IRestClient> clientProvider;

  public JkhRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public JkhRestApi get() {
    // Asks the provider for a client on every call and wraps it in a new JkhRestApi.
    return newInstance(clientProvider.get());
  }

  public static JkhRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new JkhRestApi_Factory(clientProvider);
  }

  public static JkhRestApi newInstance(IRestClient client) {
    return new JkhRestApi(client);
  }
}
