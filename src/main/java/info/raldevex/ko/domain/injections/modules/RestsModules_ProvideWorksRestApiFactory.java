/*
 * Produces IWorksRestApi for injection by letting RestsModules build it from a RestClient taken
 * from the stored provider whenever get runs.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideWorksRestApiFactory implements Factory<IWorksRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideWorksRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IWorksRestApi get() {
    return provideWorksRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideWorksRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideWorksRestApiFactory(module, restClientProvider);
  }

  /**
   * Shared by get and by any caller with its own module and client; a null from
   * provideWorksRestApi is turned into a NullPointerException rather than returned.
   */
  public static IWorksRestApi provideWorksRestApi(RestsModules instance, RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorksRestApi(restClient));
  }
}
