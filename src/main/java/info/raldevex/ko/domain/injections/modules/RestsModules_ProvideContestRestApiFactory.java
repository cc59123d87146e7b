/*
 * Lets Dagger obtain IContestRestApi: get takes a RestClient from the stored provider, and the
 * static provideContestRestApi asks RestsModules to build the API, failing if it returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideContestRestApiFactory implements Factory<IContestRestApi> {
  private final RestsModules module;

  /**
   * Held as a provider rather than a RestClient, so the client is only resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideContestRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IContestRestApi get() {
    return provideContestRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideContestRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideContestRestApiFactory(module, restClientProvider);
  }

  public static IContestRestApi provideContestRestApi(RestsModules instance,
      RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideContestRestApi(restClient));
  }
}
