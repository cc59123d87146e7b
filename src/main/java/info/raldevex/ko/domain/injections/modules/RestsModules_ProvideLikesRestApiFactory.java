/*
 * Dagger factory for ILikesRestApi: it keeps the RestsModules instance and a RestClient provider,
 * and get builds the API by passing a freshly resolved client to the module through the static
 * helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideLikesRestApiFactory implements Factory<ILikesRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideLikesRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ILikesRestApi get() {
    return provideLikesRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideLikesRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideLikesRestApiFactory(module, restClientProvider);
  }

  public static ILikesRestApi provideLikesRestApi(RestsModules instance, RestClient restClient) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException here
    // instead of letting a null likes API reach callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLikesRestApi(restClient));
  }
}
