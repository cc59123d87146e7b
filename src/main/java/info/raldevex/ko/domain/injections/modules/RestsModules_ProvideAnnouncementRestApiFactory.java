/*
 * Supplies IAnnouncementRestApi for Dagger, taking the concrete RestClient rather than
 * IRestClient. create stores the module and client provider, and get fetches a client and
 * delegates through the static provideAnnouncementRestApi.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi;
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;

import javax.inject.Provider;

public final class RestsModules_ProvideAnnouncementRestApiFactory implements Factory<IAnnouncementRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideAnnouncementRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAnnouncementRestApi get() {
    return provideAnnouncementRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideAnnouncementRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideAnnouncementRestApiFactory(module, restClientProvider);
  }

  /**
   * Static, so a caller holding a module and a client can build the API without a factory
   * instance; a null return from the module fails fast with NullPointerException.
   */
  public static IAnnouncementRestApi provideAnnouncementRestApi(RestsModules instance,
      RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementRestApi(restClient));
  }
}
