/*
 * Builds LikesRestApi instances for Dagger from a provider of IRestClient; create wraps the
 * provider and get turns each request into a new object.
 */
package info.raldevex.ko.domain.repository.likes.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class LikesRestApi_Factory implements Factory<LikesRestApi> {
  private final Provider<IRestClient> clientProvider;

  public LikesRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LikesRestApi get() {
    // Pulls a client from the provider on each call, so there is no caching at this level.
    return newInstance(clientProvider.get());
  }

  public static LikesRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new LikesRestApi_Factory(clientProvider);
  }

  public static LikesRestApi newInstance(IRestClient client) {
    return new LikesRestApi(client);
  }
}
