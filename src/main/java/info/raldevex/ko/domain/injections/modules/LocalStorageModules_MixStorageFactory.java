/*
 * Supplies IMixStorage by forwarding get() to the static mixStorage. That method invokes the
 * module's mixStorage and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.IMixStorage;

public final class LocalStorageModules_MixStorageFactory implements Factory<IMixStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_MixStorageFactory(LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public IMixStorage get() {
    // The module is called on every get(), with no result retained here.
    return mixStorage(module);
  }

  public static LocalStorageModules_MixStorageFactory create(LocalStorageModules module) {
    return new LocalStorageModules_MixStorageFactory(module);
  }

  public static IMixStorage mixStorage(LocalStorageModules instance) {
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.mixStorage());
  }
}
