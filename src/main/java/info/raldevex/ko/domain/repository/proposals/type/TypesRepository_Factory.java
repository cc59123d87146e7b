/*
 * Builds TypesRepository objects from an ITypesLocalStorage provider; unlike the other repository
 * factories here it takes no REST API, only local storage, which get() fetches and passes to
 * newInstance.
 */
package info.raldevex.ko.domain.repository.proposals.type;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage;

import javax.inject.Provider;

public final class TypesRepository_Factory implements Factory<TypesRepository> {
  private final Provider<ITypesLocalStorage> localStorageProvider;

  public TypesRepository_Factory(Provider<ITypesLocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  /**
   * Each call gets storage from the provider again and returns a new repository.
   */
  @Override
  public TypesRepository get() {
    return newInstance(localStorageProvider.get());
  }

  public static TypesRepository_Factory create(
      Provider<ITypesLocalStorage> localStorageProvider) {
    return new TypesRepository_Factory(localStorageProvider);
  }

  public static TypesRepository newInstance(ITypesLocalStorage localStorage) {
    return new TypesRepository(localStorage);
  }
}
