/*
 * Dagger Factory that builds AuthRepository from providers for the REST API, profile storage and
 * profile mapper. create wraps the three providers. get pulls one value from each and builds a new
 * repository through newInstance, so every get call yields a separate instance. newInstance can
 * also be called directly with ready objects, bypassing the providers.
 */
package info.raldevex.ko.domain.repository.auth;

import dagger.internal.Factory;

import info.raldevex.ko.data.mappers.ProfileMapper;
import info.raldevex.ko.domain.repository.auth.rest.IAuthRestAPI;
import info.raldevex.ko.domain.repository.localstorage.IProfileLocalStorage;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<IAuthRestAPI> restProvider;

  private final Provider<IProfileLocalStorage> storageProvider;

  private final Provider<ProfileMapper> mapperProvider;

  public AuthRepository_Factory(
      Provider<IAuthRestAPI> restProvider,
      Provider<IProfileLocalStorage> storageProvider,
      Provider<ProfileMapper> mapperProvider) {
    this.restProvider = restProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AuthRepository get() {
    // Values are pulled in constructor order: rest, storage, mapper; swapping providers would not
    // compile because their types differ.
    return newInstance(restProvider.get(), storageProvider.get(), mapperProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<IAuthRestAPI> restProvider,
      Provider<IProfileLocalStorage> storageProvider,
      Provider<ProfileMapper> mapperProvider) {
    return new AuthRepository_Factory(restProvider, storageProvider, mapperProvider);
  }

  /**
   * Builds the repository directly from the three dependencies, with no provider lookup.
   */
  public static AuthRepository newInstance(
      IAuthRestAPI rest, IProfileLocalStorage storage, ProfileMapper mapper) {
    return new AuthRepository(rest, storage, mapper);
  }
}
