/*
 * Builds TextLocalStorageRealm instances for Dagger, each given a TextMapper from the injected
 * provider, following the same create-then-get path as the other mapper-based factories.
 */
package info.raldevex.ko.domain.repository.localstorage.realm;

import dagger.internal.Factory;

import info.raldevex.ko.data.mappers.TextMapper;

import javax.inject.Provider;

public final class TextLocalStorageRealm_Factory
    implements Factory<TextLocalStorageRealm> {
  private final Provider<TextMapper> mapperProvider;

  public TextLocalStorageRealm_Factory(Provider<TextMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TextLocalStorageRealm get() {
    // Asks the provider for a mapper on each call and wraps it in a new storage object.
    return newInstance(mapperProvider.get());
  }

  public static TextLocalStorageRealm_Factory create(Provider<TextMapper> mapperProvider) {
    return new TextLocalStorageRealm_Factory(mapperProvider);
  }

  public static TextLocalStorageRealm newInstance(TextMapper mapper) {
    return new TextLocalStorageRealm(mapper);
  }
}
