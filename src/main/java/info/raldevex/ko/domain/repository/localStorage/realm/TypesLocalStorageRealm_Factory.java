/*
 * Builds TypesLocalStorageRealm instances for Dagger, each given a TypesMapper from the injected
 * provider, following the same create-then-get path as the other mapper-based factories.
 */
package info.raldevex.ko.domain.repository.localstorage.realm;

import dagger.internal.Factory;

import info.raldevex.ko.data.mappers.TypesMapper;

import javax.inject.Provider;

public final class TypesLocalStorageRealm_Factory
    implements Factory<TypesLocalStorageRealm> {
  private final Provider<TypesMapper> mapperProvider;

  public TypesLocalStorageRealm_Factory(Provider<TypesMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TypesLocalStorageRealm get() {
    // Asks the provider for a mapper on each call and wraps it in a new storage object.
    return newInstance(mapperProvider.get());
  }

  public static TypesLocalStorageRealm_Factory create(Provider<TypesMapper> mapperProvider) {
    return new TypesLocalStorageRealm_Factory(mapperProvider);
  }

  public static TypesLocalStorageRealm newInstance(TypesMapper mapper) {
    return new TypesLocalStorageRealm(mapper);
  }
}
