/*
 * Produces ILikesRestApi instances for the graph by delegating to RestModules.provideLikesRestApi.
 * get() resolves the IRestClient dependency through its provider first, then calls the static
 * helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideLikesRestApiFactory implements Factory<ILikesRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideLikesRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ILikesRestApi get() {
    // The client is resolved per call; any sharing depends on how restClientProvider is scoped.
    return provideLikesRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideLikesRestApiFactory create(RestModules module, Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideLikesRestApiFactory(module, restClientProvider);
  }

  public static ILikesRestApi provideLikesRestApi(RestModules instance, IRestClient restClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLikesRestApi(restClient));
  }
}
