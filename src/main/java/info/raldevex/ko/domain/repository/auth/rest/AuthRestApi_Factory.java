/*
 * Dagger factory for AuthRestApi. get takes an IRestClient from its provider on each call and
 * constructs a new AuthRestApi with it; newInstance does the same from a ready client.
 */
package info.raldevex.ko.domain.repository.auth.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class AuthRestApi_Factory implements Factory<AuthRestApi> {
  private final Provider<IRestClient> clientProvider;

  public AuthRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static AuthRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new AuthRestApi_Factory(clientProvider);
  }

  public static AuthRestApi newInstance(IRestClient client) {
    return new AuthRestApi(client);
  }
}
