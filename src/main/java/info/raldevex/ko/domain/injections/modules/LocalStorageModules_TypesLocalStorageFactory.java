/*
 * Supplies ITypesLocalStorage by forwarding get() to the static typesLocalStorage. That method
 * calls the held module's typesLocalStorage and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage;

public final class LocalStorageModules_TypesLocalStorageFactory
    implements Factory<ITypesLocalStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_TypesLocalStorageFactory(LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public ITypesLocalStorage get() {
    // Each get() calls the module method anew, with no caching in this class.
    return typesLocalStorage(module);
  }

  public static LocalStorageModules_TypesLocalStorageFactory create(LocalStorageModules module) {
    return new LocalStorageModules_TypesLocalStorageFactory(module);
  }

  public static ITypesLocalStorage typesLocalStorage(LocalStorageModules instance) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.typesLocalStorage());
  }
}
