/*
 * Supplies IContentFilterLocalStorage by calling getContentFilterLocalStorage on the stored
 * module. The factory depends on nothing else, so get() forwards directly to the static method,
 * which is also usable without a factory instance.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;

public final class LocalStorageModules_GetContentFilterLocalStorageFactory
    implements Factory<IContentFilterLocalStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_GetContentFilterLocalStorageFactory(LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public IContentFilterLocalStorage get() {
    // Each call reaches the module anew, and this class holds no cached storage.
    return getContentFilterLocalStorage(module);
  }

  public static LocalStorageModules_GetContentFilterLocalStorageFactory create(
      LocalStorageModules module) {
    return new LocalStorageModules_GetContentFilterLocalStorageFactory(module);
  }

  public static IContentFilterLocalStorage getContentFilterLocalStorage(
      LocalStorageModules instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getContentFilterLocalStorage());
  }
}
