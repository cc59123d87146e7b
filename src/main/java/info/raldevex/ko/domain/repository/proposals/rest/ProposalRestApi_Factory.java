/*
 * Builds ProposalRestApi objects for Dagger's Factory contract. Each get() takes one IRestClient
 * from the provider and passes it to newInstance, so every call constructs a new API object that
 * creates its services from that client.
 */
package info.raldevex.ko.domain.repository.proposals.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class ProposalRestApi_Factory implements Factory<ProposalRestApi> {
  private final Provider<IRestClient> restClientProvider;

  public ProposalRestApi_Factory(Provider<IRestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ProposalRestApi get() {
    return newInstance(restClientProvider.get());
  }

  public static ProposalRestApi_Factory create(Provider<IRestClient> restClientProvider) {
    return new ProposalRestApi_Factory(restClientProvider);
  }

  public static ProposalRestApi newInstance(IRestClient restClient) {
    return new ProposalRestApi(restClient);
  }
}
