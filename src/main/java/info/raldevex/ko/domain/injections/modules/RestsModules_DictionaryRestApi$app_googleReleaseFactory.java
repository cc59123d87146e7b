/*
 * Provides IDictionaryRestApi by passing the graph's IRestClient to RestsModules'
 * dictionaryRestApi$app_googleRelease. get and the static helper share one path: resolve the
 * client, call the module, reject null. Nothing is kept between calls.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestsModules_DictionaryRestApi$app_googleReleaseFactory
    implements Factory<IDictionaryRestApi> {
  private final RestsModules module;

  /**
   * This depends on the IRestClient interface binding, not the concrete RestClient that some
   * sibling factories use.
   */
  private final Provider<IRestClient> restClientProvider;

  public RestsModules_DictionaryRestApi$app_googleReleaseFactory(
      RestsModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDictionaryRestApi get() {
    // The client is fetched each time get runs, so no API instance is held by this factory.
    return dictionaryRestApi$app_googleRelease(module, restClientProvider.get());
  }

  public static RestsModules_DictionaryRestApi$app_googleReleaseFactory create(
      RestsModules module, Provider<IRestClient> restClientProvider) {
    return new RestsModules_DictionaryRestApi$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IDictionaryRestApi dictionaryRestApi$app_googleRelease(
      RestsModules instance, IRestClient iRestClient) {
    // A null result from the module makes this throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(
        instance.dictionaryRestApi$app_googleRelease(iRestClient));
  }
}
