/*
 * Provides IPetitionRestApi by passing a concrete RestClient to RestsModules' petitionRestApi. get
 * resolves the client and delegates to the static helper, which makes the module call and the null
 * check; nothing is cached.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi;
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;

import javax.inject.Provider;

public final class RestsModules_PetitionRestApiFactory implements Factory<IPetitionRestApi> {
  private final RestsModules module;

  /**
   * Requires the concrete RestClient binding; an IRestClient binding does not satisfy this type.
   */
  private final Provider<RestClient> restClientProvider;

  public RestsModules_PetitionRestApiFactory(
      RestsModules module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IPetitionRestApi get() {
    // Each get fetches the client anew before calling the module.
    return petitionRestApi(module, restClientProvider.get());
  }

  public static RestsModules_PetitionRestApiFactory create(
      RestsModules module, Provider<RestClient> restClientProvider) {
    return new RestsModules_PetitionRestApiFactory(module, restClientProvider);
  }

  public static IPetitionRestApi petitionRestApi(RestsModules instance, RestClient restClient) {
    // Throws if petitionRestApi returns null, so callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.petitionRestApi(restClient));
  }
}
