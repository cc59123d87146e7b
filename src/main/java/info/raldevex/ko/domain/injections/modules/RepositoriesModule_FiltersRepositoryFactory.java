/*
 * Supplies a FiltersRepository built from two other repositories, ITypesRepository and
 * IProposalStatusRepository, plus the content filter local storage, through
 * RepositoriesModule.filtersRepository. Two of its inputs are repositories, so resolving this
 * factory runs the providers for those repositories first. The dependency graph must therefore be
 * able to build them before a FiltersRepository can exist. get() pulls from the three providers
 * and hands off to the static helper, which calls the module and rejects null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.proposals.status.IProposalStatusRepository;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;
import info.raldevex.ko.presentation.filters.repository.FiltersRepository;

public final class RepositoriesModule_FiltersRepositoryFactory implements Factory<FiltersRepository> {
  private final RepositoriesModule module;

  private final Provider<ITypesRepository> typesRepositoryProvider;

  private final Provider<IProposalStatusRepository> proposalStatusRepositoryProvider;

  private final Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider;

  public RepositoriesModule_FiltersRepositoryFactory(RepositoriesModule module,
      Provider<ITypesRepository> typesRepositoryProvider,
      Provider<IProposalStatusRepository> proposalStatusRepositoryProvider,
      Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider) {
    this.module = module;
    this.typesRepositoryProvider = typesRepositoryProvider;
    this.proposalStatusRepositoryProvider = proposalStatusRepositoryProvider;
    this.contentFilterLocalStorageProvider = contentFilterLocalStorageProvider;
  }

  @Override
  public FiltersRepository get() {
    // The three providers are read in declaration order: types repository, proposal status
    // repository, then content filter storage; an exception from an earlier provider stops the
    // later ones from being read.
    return filtersRepository(module, typesRepositoryProvider.get(), proposalStatusRepositoryProvider.get(), contentFilterLocalStorageProvider.get());
  }

  public static RepositoriesModule_FiltersRepositoryFactory create(RepositoriesModule module,
      Provider<ITypesRepository> typesRepositoryProvider,
      Provider<IProposalStatusRepository> proposalStatusRepositoryProvider,
      Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider) {
    return new RepositoriesModule_FiltersRepositoryFactory(module, typesRepositoryProvider, proposalStatusRepositoryProvider, contentFilterLocalStorageProvider);
  }

  /**
   * Callers that already hold the three dependencies can call this directly and skip the
   * providers.
   */
  public static FiltersRepository filtersRepository(RepositoriesModule module,
      ITypesRepository typesRepository, IProposalStatusRepository proposalStatusRepository,
      IContentFilterLocalStorage contentFilterStorage) {
    return Preconditions.checkNotNullFromProvides(module.filtersRepository(typesRepository, proposalStatusRepository, contentFilterStorage));
  }
}
