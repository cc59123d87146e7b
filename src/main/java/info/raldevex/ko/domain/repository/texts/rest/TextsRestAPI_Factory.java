/*
 * Builds TextsRestAPI objects; unlike the other REST API factories here, it depends on the
 * concrete RestClient class rather than the IRestClient interface, so its provider must supply
 * that class.
 */
package info.raldevex.ko.domain.repository.texts.rest;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;

import javax.inject.Provider;

public final class TextsRestAPI_Factory implements Factory<TextsRestAPI> {
  private final Provider<RestClient> clientProvider;

  public TextsRestAPI_Factory(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Returns a new TextsRestAPI on every call, with a client freshly read from the provider.
   */
  @Override
  public TextsRestAPI get() {
    return newInstance(clientProvider.get());
  }

  public static TextsRestAPI_Factory create(Provider<RestClient> clientProvider) {
    return new TextsRestAPI_Factory(clientProvider);
  }

  public static TextsRestAPI newInstance(RestClient client) {
    return new TextsRestAPI(client);
  }
}
