/*
 * Factory for IWorksRestApi that defers to RestModules.provideWorksRestApi. get() pulls an
 * IRestClient from its provider and passes it to the static provideWorksRestApi. That method calls
 * the module and checks the value.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideWorksRestApiFactory implements Factory<IWorksRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideWorksRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IWorksRestApi get() {
    // Nothing is stored, so each call asks the module again.
    return provideWorksRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideWorksRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideWorksRestApiFactory(module, restClientProvider);
  }

  public static IWorksRestApi provideWorksRestApi(RestModules instance, IRestClient restClient) {
    // A null result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorksRestApi(restClient));
  }
}
