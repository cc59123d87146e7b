/*
 * Supplies an IDownloadRestApi: get obtains an IRestClient from the stored provider and passes it
 * to downloadRestApi. downloadRestApi asks the RestModules module for the API and throws a
 * NullPointerException if the module returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_DownloadRestApiFactory implements Factory<IDownloadRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_DownloadRestApiFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDownloadRestApi get() {
    // The client provider and the module are consulted on every call, since no result is held
    // here.
    return downloadRestApi(module, restClientProvider.get());
  }

  public static RestModules_DownloadRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_DownloadRestApiFactory(module, restClientProvider);
  }

  public static IDownloadRestApi downloadRestApi(RestModules instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.downloadRestApi(client));
  }
}
