/*
 * Provides IJkhRestApi by passing a concrete RestClient to RestsModules' jkhRestApi. It needs a
 * RestClient binding rather than IRestClient, and each get resolves the client and calls the
 * module again.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi;

import javax.inject.Provider;

public final class RestsModules_JkhRestApiFactory implements Factory<IJkhRestApi> {
  private final RestsModules module;

  /**
   * The concrete RestClient type means an IRestClient binding cannot satisfy this dependency.
   */
  private final Provider<RestClient> restClientProvider;

  public RestsModules_JkhRestApiFactory(
      RestsModules module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IJkhRestApi get() {
    // Routing get through the static helper keeps the null check in one place.
    return jkhRestApi(module, restClientProvider.get());
  }

  public static RestsModules_JkhRestApiFactory create(
      RestsModules module, Provider<RestClient> restClientProvider) {
    return new RestsModules_JkhRestApiFactory(module, restClientProvider);
  }

  public static IJkhRestApi jkhRestApi(RestsModules instance, RestClient restClient) {
    // A null from jkhRestApi is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.jkhRestApi(restClient));
  }
}
