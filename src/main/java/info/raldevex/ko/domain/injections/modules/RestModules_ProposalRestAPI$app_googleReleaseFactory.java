/*
 * Supplies an IProposalRestAPI from an IRestClient. get obtains the client from the stored
 * provider and passes it to proposalRestAPI$app_googleRelease. That method forwards to the
 * RestModules method of the same name and throws a NullPointerException instead of returning null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.proposals.rest.IProposalRestAPI;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProposalRestAPI$app_googleReleaseFactory implements Factory<IProposalRestAPI> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProposalRestAPI$app_googleReleaseFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IProposalRestAPI get() {
    return proposalRestAPI$app_googleRelease(module, restClientProvider.get());
  }

  public static RestModules_ProposalRestAPI$app_googleReleaseFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    // Only wraps the constructor, so the client provider is not asked for anything until get is
    // called.
    return new RestModules_ProposalRestAPI$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IProposalRestAPI proposalRestAPI$app_googleRelease(RestModules instance,
      IRestClient client) {
    return Preconditions.checkNotNullFromProvides(
        instance.proposalRestAPI$app_googleRelease(client));
  }
}
