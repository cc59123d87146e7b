/*
 * Supplies an IJkhRestApi by fetching an IRestClient from the stored provider and passing it to
 * jkhRestApi. jkhRestApi delegates to the RestModules module and rejects a null module result with
 * a NullPointerException.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_JkhRestApiFactory implements Factory<IJkhRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_JkhRestApiFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IJkhRestApi get() {
    // Not cached: each call resolves a client and invokes the module again.
    return jkhRestApi(module, restClientProvider.get());
  }

  public static RestModules_JkhRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_JkhRestApiFactory(module, restClientProvider);
  }

  public static IJkhRestApi jkhRestApi(RestModules instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.jkhRestApi(client));
  }
}
