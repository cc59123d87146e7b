/*
 * Supplies ITextsRestAPI by calling RestModules.textsRestAPI with an IRestClient drawn from the
 * provider. get() resolves the client on each call and routes it through the static textsRestAPI
 * helper. That helper rejects null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_TextsRestAPIFactory implements Factory<ITextsRestAPI> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_TextsRestAPIFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ITextsRestAPI get() {
    return textsRestAPI(module, restClientProvider.get());
  }

  public static RestModules_TextsRestAPIFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_TextsRestAPIFactory(module, restClientProvider);
  }

  public static ITextsRestAPI textsRestAPI(RestModules instance, IRestClient restClient) {
    // Throws NullPointerException when the module's textsRestAPI returns null, because the binding
    // is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.textsRestAPI(restClient));
  }
}
