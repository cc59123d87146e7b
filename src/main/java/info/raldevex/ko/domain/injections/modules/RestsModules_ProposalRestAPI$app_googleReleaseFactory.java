/*
 * Builds IProposalRestAPI instances for Dagger: get pulls an IRestClient from its provider and
 * hands it, with the stored RestsModules, to the static helper that calls the module's method.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.proposals.rest.IProposalRestAPI;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestsModules_ProposalRestAPI$app_googleReleaseFactory implements Factory<IProposalRestAPI> {
  private final RestsModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestsModules_ProposalRestAPI$app_googleReleaseFactory(RestsModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IProposalRestAPI get() {
    return proposalRestAPI$app_googleRelease(module, restClientProvider.get());
  }

  public static RestsModules_ProposalRestAPI$app_googleReleaseFactory create(RestsModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestsModules_ProposalRestAPI$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IProposalRestAPI proposalRestAPI$app_googleRelease(RestsModules instance,
      IRestClient restClient) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException at once, so consumers get an exception rather than a null proposal API.
    return Preconditions.checkNotNullFromProvides(instance.proposalRestAPI$app_googleRelease(restClient));
  }
}
