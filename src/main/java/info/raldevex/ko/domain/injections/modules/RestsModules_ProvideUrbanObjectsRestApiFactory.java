/*
 * Creates IUrbanObjectsRestApi instances for Dagger. Construction only stores RestsModules and a
 * RestClient provider; the client is resolved and the module method run inside get, through the
 * static provideUrbanObjectsRestApi helper that null-checks the result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideUrbanObjectsRestApiFactory implements Factory<IUrbanObjectsRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideUrbanObjectsRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IUrbanObjectsRestApi get() {
    // Each call resolves the client first, then builds the API, so any failure in the provider
    // surfaces here before the module is reached.
    return provideUrbanObjectsRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideUrbanObjectsRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideUrbanObjectsRestApiFactory(module, restClientProvider);
  }

  public static IUrbanObjectsRestApi provideUrbanObjectsRestApi(RestsModules instance,
      RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrbanObjectsRestApi(restClient));
  }
}
