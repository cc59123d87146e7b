/*
 * Dagger factory that builds a DeepLinkRestApi around the rest client its provider supplies.
 */
package info.raldevex.ko.domain.deeplink.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class DeepLinkRestApi_Factory implements Factory<DeepLinkRestApi> {
  private final Provider<IRestClient> restClientProvider;

  public DeepLinkRestApi_Factory(Provider<IRestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public DeepLinkRestApi get() {
    // Fetches the client again and wraps it in a new DeepLinkRestApi on every call; nothing is
    // cached here.
    return newInstance(restClientProvider.get());
  }

  public static DeepLinkRestApi_Factory create(Provider<IRestClient> restClientProvider) {
    return new DeepLinkRestApi_Factory(restClientProvider);
  }

  public static DeepLinkRestApi newInstance(IRestClient restClient) {
    return new DeepLinkRestApi(restClient);
  }
}
