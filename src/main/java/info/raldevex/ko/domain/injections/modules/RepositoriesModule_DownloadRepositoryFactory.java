/*
 * Supplies an IDownloadRepository to dependency injection: each get() takes one IDownloadRestApi
 * from the stored provider and hands it to RepositoriesModule.downloadRepository through the
 * static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRepository;
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRestApi;

public final class RepositoriesModule_DownloadRepositoryFactory implements Factory<IDownloadRepository> {
  private final RepositoriesModule module;

  private final Provider<IDownloadRestApi> restProvider;

  public RepositoriesModule_DownloadRepositoryFactory(RepositoriesModule module,
      Provider<IDownloadRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IDownloadRepository get() {
    return downloadRepository(module, restProvider.get());
  }

  public static RepositoriesModule_DownloadRepositoryFactory create(RepositoriesModule module,
      Provider<IDownloadRestApi> restProvider) {
    return new RepositoriesModule_DownloadRepositoryFactory(module, restProvider);
  }

  public static IDownloadRepository downloadRepository(RepositoriesModule module,
      IDownloadRestApi rest) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing repository fails here instead of at the caller's first use.
    return Preconditions.checkNotNullFromProvides(module.downloadRepository(rest));
  }
}
