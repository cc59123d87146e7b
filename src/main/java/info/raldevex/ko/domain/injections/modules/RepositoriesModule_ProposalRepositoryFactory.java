/*
 * Supplies an IProposalRepository by holding the RepositoriesModule together with providers for
 * proposal storage, draft storage, the proposal REST API and content-filter storage. Each call to
 * get pulls one value from every provider and passes them to the static proposalRepository method.
 * That method delegates to the module and rejects a null result. The constructor and create only
 * store their arguments, so no dependency is resolved until get runs.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi;

public final class RepositoriesModule_ProposalRepositoryFactory implements Factory<IProposalRepository> {
  private final RepositoriesModule module;

  private final Provider<IProposalLocalStorage> storageProvider;

  private final Provider<IDraftLocalStorage> draftStorageProvider;

  private final Provider<ProposalRestApi> apiProvider;

  private final Provider<IContentFilterLocalStorage> filterStorageProvider;

  public RepositoriesModule_ProposalRepositoryFactory(RepositoriesModule module,
      Provider<IProposalLocalStorage> storageProvider,
      Provider<IDraftLocalStorage> draftStorageProvider, Provider<ProposalRestApi> apiProvider,
      Provider<IContentFilterLocalStorage> filterStorageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.draftStorageProvider = draftStorageProvider;
    this.apiProvider = apiProvider;
    this.filterStorageProvider = filterStorageProvider;
  }

  @Override
  public IProposalRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: storage,
    // draft storage, API, then filter storage. Nothing is cached here, so a second get call asks
    // every provider and the module again.
    return proposalRepository(module, storageProvider.get(), draftStorageProvider.get(),
        apiProvider.get(), filterStorageProvider.get());
  }

  public static RepositoriesModule_ProposalRepositoryFactory create(RepositoriesModule module,
      Provider<IProposalLocalStorage> storageProvider,
      Provider<IDraftLocalStorage> draftStorageProvider, Provider<ProposalRestApi> apiProvider,
      Provider<IContentFilterLocalStorage> filterStorageProvider) {
    return new RepositoriesModule_ProposalRepositoryFactory(module, storageProvider,
        draftStorageProvider, apiProvider, filterStorageProvider);
  }

  public static IProposalRepository proposalRepository(RepositoriesModule instance,
      IProposalLocalStorage storage, IDraftLocalStorage draftStorage, ProposalRestApi api,
      IContentFilterLocalStorage filterStorage) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(
        instance.proposalRepository(storage, draftStorage, api, filterStorage));
  }
}
