/*
 * Adapts RestModules.provideEventsRestApi to Dagger's Factory for IEventsRestApi. get() takes a
 * fresh IRestClient from restClientProvider and routes it through the static provideEventsRestApi.
 * Nothing is memoized, so each call repeats the module call.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideEventsRestApiFactory implements Factory<IEventsRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideEventsRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IEventsRestApi get() {
    return provideEventsRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideEventsRestApiFactory create(RestModules module, Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideEventsRestApiFactory(module, restClientProvider);
  }

  public static IEventsRestApi provideEventsRestApi(RestModules instance, IRestClient restClient) {
    // A null from the module becomes a NullPointerException here, not an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsRestApi(restClient));
  }
}
