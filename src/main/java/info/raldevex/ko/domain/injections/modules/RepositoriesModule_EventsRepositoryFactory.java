/*
 * Supplies an IEventsRepository by passing an events REST API, the content filter local storage
 * and the feed local storage to RepositoriesModule.eventsRepository. The constructor and create()
 * store the module and three providers. get() resolves each provider and routes the values through
 * the static eventsRepository helper, which also serves callers that already hold the
 * dependencies. The helper turns a null from the module call into an exception.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi;
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage;

public final class RepositoriesModule_EventsRepositoryFactory implements Factory<IEventsRepository> {
  private final RepositoriesModule module;

  private final Provider<IEventsRestApi> restProvider;

  private final Provider<IContentFilterLocalStorage> filterStorageProvider;

  private final Provider<IFeedLocalStorage> storageProvider;

  public RepositoriesModule_EventsRepositoryFactory(RepositoriesModule module,
      Provider<IEventsRestApi> restProvider,
      Provider<IContentFilterLocalStorage> filterStorageProvider,
      Provider<IFeedLocalStorage> storageProvider) {
    this.module = module;
    this.restProvider = restProvider;
    this.filterStorageProvider = filterStorageProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IEventsRepository get() {
    // Arguments are resolved left to right: REST API, then filter storage, then feed storage, the
    // same order as the module method's parameters.
    return eventsRepository(module, restProvider.get(), filterStorageProvider.get(), storageProvider.get());
  }

  public static RepositoriesModule_EventsRepositoryFactory create(RepositoriesModule module,
      Provider<IEventsRestApi> restProvider,
      Provider<IContentFilterLocalStorage> filterStorageProvider,
      Provider<IFeedLocalStorage> storageProvider) {
    return new RepositoriesModule_EventsRepositoryFactory(module, restProvider, filterStorageProvider, storageProvider);
  }

  public static IEventsRepository eventsRepository(RepositoriesModule module,
      IEventsRestApi rest, IContentFilterLocalStorage filterStorage, IFeedLocalStorage storage) {
    return Preconditions.checkNotNullFromProvides(module.eventsRepository(rest, filterStorage, storage));
  }
}
