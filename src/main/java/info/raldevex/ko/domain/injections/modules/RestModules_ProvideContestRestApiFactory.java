/*
 * Wraps RestModules.provideContestRestApi as a Factory for IContestRestApi. get() fetches the
 * IRestClient from its provider and passes it, with the module, to the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideContestRestApiFactory implements Factory<IContestRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideContestRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IContestRestApi get() {
    // The client is requested on every call, so restClientProvider alone decides whether
    // successive calls share one IRestClient.
    return provideContestRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideContestRestApiFactory create(RestModules module, Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideContestRestApiFactory(module, restClientProvider);
  }

  public static IContestRestApi provideContestRestApi(RestModules instance, IRestClient restClient) {
    // A null result throws NullPointerException here, since this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideContestRestApi(restClient));
  }
}
