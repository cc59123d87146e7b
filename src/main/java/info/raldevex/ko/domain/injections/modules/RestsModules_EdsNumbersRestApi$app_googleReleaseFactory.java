/*
 * Provides IEdsNumbersRestApi by passing the graph's IRestClient to RestsModules'
 * edsNumbersRestApi$app_googleRelease. get resolves the client and delegates to the static helper,
 * which calls the module and rejects null. No instance is cached here.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestsModules_EdsNumbersRestApi$app_googleReleaseFactory
    implements Factory<IEdsNumbersRestApi> {
  private final RestsModules module;

  /**
   * Relies on the IRestClient interface binding rather than the concrete RestClient class.
   */
  private final Provider<IRestClient> restClientProvider;

  public RestsModules_EdsNumbersRestApi$app_googleReleaseFactory(
      RestsModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IEdsNumbersRestApi get() {
    // The client is resolved only when get runs, so building the factory creates no client.
    return edsNumbersRestApi$app_googleRelease(module, restClientProvider.get());
  }

  public static RestsModules_EdsNumbersRestApi$app_googleReleaseFactory create(
      RestsModules module, Provider<IRestClient> restClientProvider) {
    return new RestsModules_EdsNumbersRestApi$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IEdsNumbersRestApi edsNumbersRestApi$app_googleRelease(
      RestsModules instance, IRestClient iRestClient) {
    // A null API from the module causes an exception here.
    return Preconditions.checkNotNullFromProvides(
        instance.edsNumbersRestApi$app_googleRelease(iRestClient));
  }
}
