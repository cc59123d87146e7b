/*
 * Supplies an IAnnouncementRestApi through Dagger's Factory interface. get() pulls an IRestClient
 * from the injected provider and hands it, with the held RestModules instance, to the static
 * provideAnnouncementRestApi. Nothing is cached here, so every get() call reaches the module
 * method again.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideAnnouncementRestApiFactory implements Factory<IAnnouncementRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideAnnouncementRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAnnouncementRestApi get() {
    return provideAnnouncementRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideAnnouncementRestApiFactory create(RestModules module, Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideAnnouncementRestApiFactory(module, restClientProvider);
  }

  public static IAnnouncementRestApi provideAnnouncementRestApi(RestModules instance, IRestClient restClient) {
    // A null from the module method fails here with a NullPointerException, because the binding is
    // not marked nullable and must not inject null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementRestApi(restClient));
  }
}
