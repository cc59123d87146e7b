/*
 * Builds MixRestApi objects from an IRestClient provider; get() pulls a client and hands it to
 * newInstance, and create() only wraps the provider.
 */
package info.raldevex.ko.domain.repository.mix.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class MixRestApi_Factory implements Factory<MixRestApi> {
  private final Provider<IRestClient> clientProvider;

  public MixRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Asks the provider again on every call and returns a new MixRestApi, so nothing is cached here.
   */
  @Override
  public MixRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static MixRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new MixRestApi_Factory(clientProvider);
  }

  public static MixRestApi newInstance(IRestClient client) {
    return new MixRestApi(client);
  }
}
