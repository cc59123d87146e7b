/*
 * Dagger factory for ITextsRestAPI: get resolves a RestClient from its provider, and the static
 * textsRestAPI calls the module's textsRestAPI with it, throwing if the module returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI;

import javax.inject.Provider;

public final class RestsModules_TextsRestAPIFactory implements Factory<ITextsRestAPI> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_TextsRestAPIFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ITextsRestAPI get() {
    // The client lookup happens on each call and no result is kept, so every request for the texts
    // API goes back through RestsModules.
    return textsRestAPI(module, restClientProvider.get());
  }

  public static RestsModules_TextsRestAPIFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_TextsRestAPIFactory(module, restClientProvider);
  }

  public static ITextsRestAPI textsRestAPI(RestsModules instance, RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.textsRestAPI(restClient));
  }
}
