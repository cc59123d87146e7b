package info.raldevex.ko.domain.repository.proposals;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage;
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi;

import javax.inject.Provider;

/**
 * Supplies ProposalRepository instances from four providers: three local stores and the REST API.
 */
public final class ProposalRepository_Factory implements Factory<ProposalRepository> {
  private final Provider<IProposalLocalStorage> localStorageProvider;

  private final Provider<IDraftLocalStorage> draftLocalStorageProvider;

  /**
   * This is the concrete ProposalRestApi, not an interface, so a binding for that class itself
   * must exist.
   */
  private final Provider<ProposalRestApi> restApiProvider;

  private final Provider<IContentFilterLocalStorage> filterLocalStorageProvider;

  public ProposalRepository_Factory(Provider<IProposalLocalStorage> localStorageProvider,
      Provider<IDraftLocalStorage> draftLocalStorageProvider,
      Provider<ProposalRestApi> restApiProvider,
      Provider<IContentFilterLocalStorage> filterLocalStorageProvider) {
    this.localStorageProvider = localStorageProvider;
    this.draftLocalStorageProvider = draftLocalStorageProvider;
    this.restApiProvider = restApiProvider;
    this.filterLocalStorageProvider = filterLocalStorageProvider;
  }

  /**
   * All four providers are asked again on every call, in constructor order, and a new repository
   * is returned each time.
   */
  @Override
  public ProposalRepository get() {
    return newInstance(localStorageProvider.get(), draftLocalStorageProvider.get(), restApiProvider.get(), filterLocalStorageProvider.get());
  }

  public static ProposalRepository_Factory create(
      Provider<IProposalLocalStorage> localStorageProvider,
      Provider<IDraftLocalStorage> draftLocalStorageProvider,
      Provider<ProposalRestApi> restApiProvider,
      Provider<IContentFilterLocalStorage> filterLocalStorageProvider) {
    return new ProposalRepository_Factory(localStorageProvider, draftLocalStorageProvider, restApiProvider, filterLocalStorageProvider);
  }

  /**
   * Arguments go straight through in constructor order. All four types differ, so a misordered
   * call fails to compile instead of wiring the wrong store.
   */
  public static ProposalRepository newInstance(IProposalLocalStorage localStorage,
      IDraftLocalStorage draftLocalStorage, ProposalRestApi restApi,
      IContentFilterLocalStorage filterLocalStorage) {
    return new ProposalRepository(localStorage, draftLocalStorage, restApi, filterLocalStorage);
  }
}
