/*
 * Feeds IEventsRestApi into the object graph. create or the constructor records RestsModules and a
 * RestClient provider; get resolves the client and routes it through provideEventsRestApi, which
 * null-checks the module's result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideEventsRestApiFactory implements Factory<IEventsRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideEventsRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IEventsRestApi get() {
    return provideEventsRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideEventsRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideEventsRestApiFactory(module, restClientProvider);
  }

  /**
   * Callable directly with a ready RestClient, skipping the provider; it is also the path get
   * itself takes after resolving one.
   */
  public static IEventsRestApi provideEventsRestApi(RestsModules instance,
      RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsRestApi(restClient));
  }
}
