/*
 * Builds DraftRepository objects for Dagger's Factory contract from two providers, one for
 * IDraftLocalStorage and one for IProposalRestAPI. Each get() fetches one value from each provider
 * and passes them to newInstance in constructor order, so every call returns a new repository.
 * create only wraps the providers.
 */
package info.raldevex.ko.domain.repository.proposals.draft;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;
import info.raldevex.ko.domain.repository.proposals.rest.IProposalRestAPI;

public final class DraftRepository_Factory implements Factory<DraftRepository> {
  private final Provider<IDraftLocalStorage> localStorageProvider;

  private final Provider<IProposalRestAPI> proposalRestAPIProvider;

  public DraftRepository_Factory(Provider<IDraftLocalStorage> localStorageProvider,
      Provider<IProposalRestAPI> proposalRestAPIProvider) {
    this.localStorageProvider = localStorageProvider;
    this.proposalRestAPIProvider = proposalRestAPIProvider;
  }

  @Override
  public DraftRepository get() {
    return newInstance(localStorageProvider.get(), proposalRestAPIProvider.get());
  }

  public static DraftRepository_Factory create(
      Provider<IDraftLocalStorage> localStorageProvider,
      Provider<IProposalRestAPI> proposalRestAPIProvider) {
    return new DraftRepository_Factory(localStorageProvider, proposalRestAPIProvider);
  }

  /**
   * Argument order matches the DraftRepository constructor: storage first, then the REST API.
   */
  public static DraftRepository newInstance(IDraftLocalStorage localStorage,
      IProposalRestAPI proposalRestAPI) {
    return new DraftRepository(localStorage, proposalRestAPI);
  }
}
