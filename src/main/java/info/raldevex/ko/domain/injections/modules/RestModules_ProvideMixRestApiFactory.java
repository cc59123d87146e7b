/*
 * Factory for IMixRestApi backed by RestModules.provideMixRestApi. get() draws an IRestClient from
 * the provider and passes it to the static provideMixRestApi. That method invokes the module and
 * rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideMixRestApiFactory implements Factory<IMixRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideMixRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IMixRestApi get() {
    // Each call builds a new result through the module, since this factory keeps no instance of
    // its own.
    return provideMixRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideMixRestApiFactory create(RestModules module, Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideMixRestApiFactory(module, restClientProvider);
  }

  public static IMixRestApi provideMixRestApi(RestModules instance, IRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixRestApi(restClient));
  }
}
