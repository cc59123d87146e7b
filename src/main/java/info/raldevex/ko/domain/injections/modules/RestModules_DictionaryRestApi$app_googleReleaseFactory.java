/*
 * Supplies an IDictionaryRestApi built by the RestModules module from an IRestClient. get takes
 * one client from the stored provider and passes it to dictionaryRestApi$app_googleRelease. That
 * method forwards to the module and turns a null module result into a NullPointerException.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_DictionaryRestApi$app_googleReleaseFactory implements Factory<IDictionaryRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_DictionaryRestApi$app_googleReleaseFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDictionaryRestApi get() {
    return dictionaryRestApi$app_googleRelease(module, restClientProvider.get());
  }

  public static RestModules_DictionaryRestApi$app_googleReleaseFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    // Only stores the module and provider; the client is first requested when get runs.
    return new RestModules_DictionaryRestApi$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IDictionaryRestApi dictionaryRestApi$app_googleRelease(RestModules instance,
      IRestClient client) {
    return Preconditions.checkNotNullFromProvides(
        instance.dictionaryRestApi$app_googleRelease(client));
  }
}
