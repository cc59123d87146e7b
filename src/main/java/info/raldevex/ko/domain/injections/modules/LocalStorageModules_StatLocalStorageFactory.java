/*
 * Supplies a LaunchStorage through the module's statLocalStorage method. The binding is keyed by
 * the concrete LaunchStorage class, so consumers must inject LaunchStorage rather than an
 * interface.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage;

public final class LocalStorageModules_StatLocalStorageFactory implements Factory<LaunchStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_StatLocalStorageFactory(LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public LaunchStorage get() {
    // The module is called afresh on each get(), and no instance is cached.
    return statLocalStorage(module);
  }

  public static LocalStorageModules_StatLocalStorageFactory create(LocalStorageModules module) {
    return new LocalStorageModules_StatLocalStorageFactory(module);
  }

  public static LaunchStorage statLocalStorage(LocalStorageModules instance) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.statLocalStorage());
  }
}
