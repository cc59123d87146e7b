/*
 * Supplies IMixRestApi to Dagger by delegating to RestsModules.provideMixRestApi with a RestClient
 * resolved from the stored provider on each get call.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideMixRestApiFactory implements Factory<IMixRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideMixRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IMixRestApi get() {
    // No caching: two get calls mean two client lookups and two module calls, so whether they
    // share one API object depends on the module and the provider.
    return provideMixRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideMixRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideMixRestApiFactory(module, restClientProvider);
  }

  public static IMixRestApi provideMixRestApi(RestsModules instance, RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixRestApi(restClient));
  }
}
