/*
 * Creates LaunchRepository objects for Dagger from a LaunchStorage and a LaunchApi, each fetched
 * from its provider on every get() call. Storage comes first and the api second, matching the
 * argument order of the constructor that newInstance() calls. create() and the constructor only
 * store the two providers, so no dependency is resolved until get() runs.
 */
package info.raldevex.ko.domain.repository.launch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.launch.rest.LaunchApi;
import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage;

public final class LaunchRepository_Factory implements Factory<LaunchRepository> {
  private final Provider<LaunchStorage> storageProvider;

  private final Provider<LaunchApi> apiProvider;

  public LaunchRepository_Factory(Provider<LaunchStorage> storageProvider,
      Provider<LaunchApi> apiProvider) {
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LaunchRepository get() {
    return newInstance(storageProvider.get(), apiProvider.get());
  }

  public static LaunchRepository_Factory create(Provider<LaunchStorage> storageProvider,
      Provider<LaunchApi> apiProvider) {
    return new LaunchRepository_Factory(storageProvider, apiProvider);
  }

  public static LaunchRepository newInstance(LaunchStorage storage, LaunchApi api) {
    return new LaunchRepository(storage, api);
  }
}
