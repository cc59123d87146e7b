/*
 * Supplies an IDraftRepository by combining an IDraftLocalStorage and a ProposalRestApi through
 * RepositoriesModule.draftRepository. The factory keeps the module and both providers; get()
 * resolves them, and the static helper makes the module call and the null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi;

public final class RepositoriesModule_DraftRepositoryFactory implements Factory<IDraftRepository> {
  private final RepositoriesModule module;

  private final Provider<IDraftLocalStorage> storageProvider;

  private final Provider<ProposalRestApi> apiProvider;

  public RepositoriesModule_DraftRepositoryFactory(RepositoriesModule module,
      Provider<IDraftLocalStorage> storageProvider, Provider<ProposalRestApi> apiProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IDraftRepository get() {
    // Storage is resolved before the API, matching the module method's parameter order; because
    // the two parameter types differ, swapping the arguments would fail to compile rather than
    // pass the wrong object.
    return draftRepository(module, storageProvider.get(), apiProvider.get());
  }

  public static RepositoriesModule_DraftRepositoryFactory create(RepositoriesModule module,
      Provider<IDraftLocalStorage> storageProvider, Provider<ProposalRestApi> apiProvider) {
    return new RepositoriesModule_DraftRepositoryFactory(module, storageProvider, apiProvider);
  }

  public static IDraftRepository draftRepository(RepositoriesModule module, IDraftLocalStorage storage, ProposalRestApi api) {
    return Preconditions.checkNotNullFromProvides(module.draftRepository(storage, api));
  }
}
