/*
 * Builds PollRepository objects for Dagger from an IFeedRestApi provider and an IFeedLocalStorage
 * provider. create stores the providers, get resolves both and passes them to newInstance, and
 * newInstance calls the constructor directly.
 */
package info.raldevex.ko.presentation.main.feed.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PollRepository_Factory implements Factory<PollRepository> {
  private final Provider<IFeedRestApi> apiProvider;

  private final Provider<IFeedLocalStorage> storageProvider;

  public PollRepository_Factory(Provider<IFeedRestApi> apiProvider,
      Provider<IFeedLocalStorage> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PollRepository get() {
    // Each call constructs a new repository; whether the api and storage are shared between
    // repositories depends only on the providers.
    return newInstance(apiProvider.get(), storageProvider.get());
  }

  public static PollRepository_Factory create(Provider<IFeedRestApi> apiProvider,
      Provider<IFeedLocalStorage> storageProvider) {
    return new PollRepository_Factory(apiProvider, storageProvider);
  }

  public static PollRepository newInstance(IFeedRestApi api, IFeedLocalStorage storage) {
    return new PollRepository(api, storage);
  }
}
