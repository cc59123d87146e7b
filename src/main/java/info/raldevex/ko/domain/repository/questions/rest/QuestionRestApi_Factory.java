/*
 * Dagger factory that builds QuestionRestApi instances from a provider of IRestClient.
 */
package info.raldevex.ko.domain.repository.questions.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class QuestionRestApi_Factory implements Factory<QuestionRestApi> {
  private final Provider<IRestClient> clientProvider;

  public QuestionRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public QuestionRestApi get() {
    // The provider is queried on every call, and a fresh QuestionRestApi is constructed each time.
    // The factory itself holds no instance.
    return newInstance(clientProvider.get());
  }

  public static QuestionRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new QuestionRestApi_Factory(clientProvider);
  }

  /**
   * Constructs from a client the caller already holds, bypassing the provider.
   */
  public static QuestionRestApi newInstance(IRestClient client) {
    return new QuestionRestApi(client);
  }
}
