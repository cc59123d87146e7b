/*
 * Dagger Factory that builds a PetitionRestApi from a provided IRestClient, either through get
 * with the stored provider or directly through newInstance.
 */
package info.raldevex.ko.domain.petitions.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class PetitionRestApi_Factory implements Factory<PetitionRestApi> {
  private final Provider<IRestClient> clientProvider;

  public PetitionRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PetitionRestApi get() {
    // Every get yields a new instance with a client freshly pulled from the provider.
    return newInstance(clientProvider.get());
  }

  public static PetitionRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new PetitionRestApi_Factory(clientProvider);
  }

  public static PetitionRestApi newInstance(IRestClient client) {
    return new PetitionRestApi(client);
  }
}
