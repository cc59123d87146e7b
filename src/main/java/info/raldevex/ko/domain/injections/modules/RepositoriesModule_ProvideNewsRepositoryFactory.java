/*
 * Supplies an INewsRepository built from the feed REST API and the feed local storage. get pulls
 * one IFeedRestApi and then one IFeedLocalStorage from the stored providers and passes them, with
 * the RepositoriesModule, to provideNewsRepository. provideNewsRepository calls the module and
 * throws a NullPointerException if the module returns null. The constructor and create only keep
 * references, so the providers are not touched until get.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi;
import info.raldevex.ko.presentation.main.feed.news.INewsRepository;

public final class RepositoriesModule_ProvideNewsRepositoryFactory implements Factory<INewsRepository> {
  private final RepositoriesModule module;

  private final Provider<IFeedRestApi> restProvider;

  private final Provider<IFeedLocalStorage> storageProvider;

  public RepositoriesModule_ProvideNewsRepositoryFactory(RepositoriesModule module,
      Provider<IFeedRestApi> restProvider, Provider<IFeedLocalStorage> storageProvider) {
    this.module = module;
    this.restProvider = restProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public INewsRepository get() {
    // Nothing is kept between calls, so each get asks both providers and the module again.
    return provideNewsRepository(module, restProvider.get(), storageProvider.get());
  }

  public static RepositoriesModule_ProvideNewsRepositoryFactory create(RepositoriesModule module,
      Provider<IFeedRestApi> restProvider, Provider<IFeedLocalStorage> storageProvider) {
    return new RepositoriesModule_ProvideNewsRepositoryFactory(module, restProvider, storageProvider);
  }

  public static INewsRepository provideNewsRepository(RepositoriesModule instance,
      IFeedRestApi rest, IFeedLocalStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(rest, storage));
  }
}
