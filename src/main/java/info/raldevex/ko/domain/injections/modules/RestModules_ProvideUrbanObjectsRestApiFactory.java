/*
 * Supplies IUrbanObjectsRestApi by delegating to RestModules.provideUrbanObjectsRestApi. get()
 * first resolves an IRestClient through restClientProvider, then hands it and the module to the
 * static provideUrbanObjectsRestApi. No result is cached here.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideUrbanObjectsRestApiFactory implements Factory<IUrbanObjectsRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideUrbanObjectsRestApiFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IUrbanObjectsRestApi get() {
    // Because the client is requested per call, whether two results share an IRestClient depends
    // on the provider's scope.
    return provideUrbanObjectsRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideUrbanObjectsRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideUrbanObjectsRestApiFactory(module, restClientProvider);
  }

  public static IUrbanObjectsRestApi provideUrbanObjectsRestApi(RestModules instance,
      IRestClient restClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUrbanObjectsRestApi(restClient));
  }
}
