/*
 * Builds ProfileLocalStorageRealm instances for Dagger, each given a ProfileMapper from the
 * injected provider; create wraps the provider and newInstance does the actual construction.
 */
package info.raldevex.ko.domain.repository.localstorage.realm;

import dagger.internal.Factory;

import info.raldevex.ko.data.mappers.ProfileMapper;

import javax.inject.Provider;

public final class ProfileLocalStorageRealm_Factory
    implements Factory<ProfileLocalStorageRealm> {
  private final Provider<ProfileMapper> mapperProvider;

  public ProfileLocalStorageRealm_Factory(Provider<ProfileMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProfileLocalStorageRealm get() {
    // A new storage object is created on every call; nothing is cached here, so sharing one
    // instance has to be arranged by the caller's scope.
    return newInstance(mapperProvider.get());
  }

  public static ProfileLocalStorageRealm_Factory create(Provider<ProfileMapper> mapperProvider) {
    return new ProfileLocalStorageRealm_Factory(mapperProvider);
  }

  public static ProfileLocalStorageRealm newInstance(ProfileMapper mapper) {
    return new ProfileLocalStorageRealm(mapper);
  }
}
