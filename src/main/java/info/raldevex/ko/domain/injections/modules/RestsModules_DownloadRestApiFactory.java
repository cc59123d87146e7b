/*
 * Provides IDownloadRestApi by passing a RestClient to RestsModules' downloadRestApi. This factory
 * depends on the concrete RestClient class, not the IRestClient interface, so the graph must bind
 * RestClient for it to resolve.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRestApi;

import javax.inject.Provider;

public final class RestsModules_DownloadRestApiFactory implements Factory<IDownloadRestApi> {
  private final RestsModules module;

  /**
   * Typed to the concrete RestClient, so an IRestClient binding alone does not satisfy it.
   */
  private final Provider<RestClient> restClientProvider;

  public RestsModules_DownloadRestApiFactory(
      RestsModules module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDownloadRestApi get() {
    // The client is resolved on every get, and the module is called again each time.
    return downloadRestApi(module, restClientProvider.get());
  }

  public static RestsModules_DownloadRestApiFactory create(
      RestsModules module, Provider<RestClient> restClientProvider) {
    return new RestsModules_DownloadRestApiFactory(module, restClientProvider);
  }

  public static IDownloadRestApi downloadRestApi(RestsModules instance, RestClient restClient) {
    // The module's result must be non-null, otherwise this throws.
    return Preconditions.checkNotNullFromProvides(instance.downloadRestApi(restClient));
  }
}
