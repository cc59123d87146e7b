/*
 * Builds MediaRestApi objects for Dagger from an IRestClient fetched from the held provider at
 * each get() call. create() only stores the provider in a new factory, and newInstance()
 * constructs directly when a client is already available.
 */
package info.raldevex.ko.domain.repository.media.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class MediaRestApi_Factory implements Factory<MediaRestApi> {
  private final Provider<IRestClient> clientProvider;

  public MediaRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public MediaRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static MediaRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new MediaRestApi_Factory(clientProvider);
  }

  public static MediaRestApi newInstance(IRestClient client) {
    return new MediaRestApi(client);
  }
}
