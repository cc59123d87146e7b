/*
 * Produces LaunchApi objects for Dagger by asking the held IRestClient provider for a client each
 * time get() runs and handing it to the constructor. create() only stores the provider, and
 * newInstance() builds directly from a given client.
 */
package info.raldevex.ko.domain.repository.launch.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class LaunchApi_Factory implements Factory<LaunchApi> {
  private final Provider<IRestClient> clientProvider;

  public LaunchApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LaunchApi get() {
    return newInstance(clientProvider.get());
  }

  public static LaunchApi_Factory create(Provider<IRestClient> clientProvider) {
    return new LaunchApi_Factory(clientProvider);
  }

  public static LaunchApi newInstance(IRestClient client) {
    return new LaunchApi(client);
  }
}
