/*
 * Exposes RestModules.provideDeeplinkRestApi as a Factory for IDeepLinkRestApi. Each get() obtains
 * an IRestClient from the provider and delegates to the static provideDeeplinkRestApi, which calls
 * the module and checks the result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideDeeplinkRestApiFactory implements Factory<IDeepLinkRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideDeeplinkRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDeepLinkRestApi get() {
    return provideDeeplinkRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideDeeplinkRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    // Same effect as the constructor; it holds the module and provider for later get() calls.
    return new RestModules_ProvideDeeplinkRestApiFactory(module, restClientProvider);
  }

  public static IDeepLinkRestApi provideDeeplinkRestApi(RestModules instance, IRestClient restClient) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkRestApi(restClient));
  }
}
