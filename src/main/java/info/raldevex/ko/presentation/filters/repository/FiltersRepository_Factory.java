/*
 * Constructs FiltersRepository from three dependencies for injection. These are a types
 * repository, a proposal status repository and content filter local storage. get resolves each one
 * through its provider and calls newInstance, which passes them to the FiltersRepository
 * constructor.
 */
package info.raldevex.ko.presentation.filters.repository;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.proposals.status.IProposalStatusRepository;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;

import javax.inject.Provider;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  /**
   * The three providers are held unresolved and are queried only when get runs, not at
   * construction.
   */
  private final Provider<ITypesRepository> typesRepositoryProvider;

  private final Provider<IProposalStatusRepository> proposalStatusRepositoryProvider;

  private final Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider;

  public FiltersRepository_Factory(Provider<ITypesRepository> typesRepositoryProvider,
      Provider<IProposalStatusRepository> proposalStatusRepositoryProvider,
      Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider) {
    this.typesRepositoryProvider = typesRepositoryProvider;
    this.proposalStatusRepositoryProvider = proposalStatusRepositoryProvider;
    this.contentFilterLocalStorageProvider = contentFilterLocalStorageProvider;
  }

  @Override
  public FiltersRepository get() {
    // Each call resolves all three providers in constructor order and builds a new repository. No
    // instance is kept here, so repeated calls give separate repositories.
    return newInstance(typesRepositoryProvider.get(), proposalStatusRepositoryProvider.get(), contentFilterLocalStorageProvider.get());
  }

  public static FiltersRepository_Factory create(
      Provider<ITypesRepository> typesRepositoryProvider,
      Provider<IProposalStatusRepository> proposalStatusRepositoryProvider,
      Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider) {
    return new FiltersRepository_Factory(typesRepositoryProvider, proposalStatusRepositoryProvider, contentFilterLocalStorageProvider);
  }

  /**
   * The parameter order must match FiltersRepository's constructor: types first, then statuses,
   * then local storage. If the constructor is reordered, this call and create must change with it.
   */
  public static FiltersRepository newInstance(ITypesRepository typesRepository,
      IProposalStatusRepository proposalStatusRepository,
      IContentFilterLocalStorage contentFilterLocalStorage) {
    return new FiltersRepository(typesRepository, proposalStatusRepository, contentFilterLocalStorage);
  }
}
