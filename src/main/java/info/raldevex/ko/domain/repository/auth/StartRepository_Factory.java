/*
 * Dagger factory for StartRepository. get pulls an AuthRestApi and an IProfileStorage from their
 * providers on every call and passes them to the constructor, so each call yields a new
 * repository. create only wraps the providers; newInstance builds directly from ready values.
 */
package info.raldevex.ko.domain.repository.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.auth.rest.AuthRestApi;
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;

public final class StartRepository_Factory implements Factory<StartRepository> {
  private final Provider<AuthRestApi> restProvider;

  private final Provider<IProfileStorage> storageProvider;

  public StartRepository_Factory(Provider<AuthRestApi> restProvider,
      Provider<IProfileStorage> storageProvider) {
    this.restProvider = restProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public StartRepository get() {
    // Providers are resolved at get time, not when the factory is made.
    return newInstance(restProvider.get(), storageProvider.get());
  }

  public static StartRepository_Factory create(Provider<AuthRestApi> restProvider,
      Provider<IProfileStorage> storageProvider) {
    return new StartRepository_Factory(restProvider, storageProvider);
  }

  public static StartRepository newInstance(AuthRestApi restApi, IProfileStorage profileStorage) {
    return new StartRepository(restApi, profileStorage);
  }
}
