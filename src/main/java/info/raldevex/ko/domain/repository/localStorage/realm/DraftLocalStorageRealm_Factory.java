/*
 * Builds DraftLocalStorageRealm instances for Dagger, each given a DraftMapper taken from the
 * injected provider; the static create and newInstance methods let callers skip building the
 * factory by hand.
 */
package info.raldevex.ko.domain.repository.localstorage.realm;

import dagger.internal.Factory;

import info.raldevex.ko.data.mappers.DraftMapper;

import javax.inject.Provider;

public final class DraftLocalStorageRealm_Factory
    implements Factory<DraftLocalStorageRealm> {
  private final Provider<DraftMapper> mapperProvider;

  public DraftLocalStorageRealm_Factory(Provider<DraftMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DraftLocalStorageRealm get() {
    // Each call builds a new storage object around the mapper that the provider gives at that
    // moment.
    return newInstance(mapperProvider.get());
  }

  public static DraftLocalStorageRealm_Factory create(Provider<DraftMapper> mapperProvider) {
    return new DraftLocalStorageRealm_Factory(mapperProvider);
  }

  public static DraftLocalStorageRealm newInstance(DraftMapper mapper) {
    return new DraftLocalStorageRealm(mapper);
  }
}
