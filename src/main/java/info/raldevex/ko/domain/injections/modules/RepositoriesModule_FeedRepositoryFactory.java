/*
 * Supplies an IFeedRepository from a content filter local storage and a feed REST API via
 * RepositoriesModule.feedRepository. get() resolves both providers and passes them to the static
 * helper, which runs the module method and enforces a non-null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi;

public final class RepositoriesModule_FeedRepositoryFactory implements Factory<IFeedRepository> {
  private final RepositoriesModule module;

  private final Provider<IContentFilterLocalStorage> filterStorageProvider;

  private final Provider<IFeedRestApi> restProvider;

  public RepositoriesModule_FeedRepositoryFactory(RepositoriesModule module,
      Provider<IContentFilterLocalStorage> filterStorageProvider,
      Provider<IFeedRestApi> restProvider) {
    this.module = module;
    this.filterStorageProvider = filterStorageProvider;
    this.restProvider = restProvider;
  }

  @Override
  public IFeedRepository get() {
    // Here the filter storage comes first and the REST API second, unlike the events factory; the
    // order mirrors feedRepository's parameter list, and both providers are queried anew on every
    // get().
    return feedRepository(module, filterStorageProvider.get(), restProvider.get());
  }

  public static RepositoriesModule_FeedRepositoryFactory create(RepositoriesModule module,
      Provider<IContentFilterLocalStorage> filterStorageProvider,
      Provider<IFeedRestApi> restProvider) {
    return new RepositoriesModule_FeedRepositoryFactory(module, filterStorageProvider, restProvider);
  }

  public static IFeedRepository feedRepository(RepositoriesModule module,
      IContentFilterLocalStorage filterStorage, IFeedRestApi rest) {
    return Preconditions.checkNotNullFromProvides(module.feedRepository(filterStorage, rest));
  }
}
