/*
 * Supplies IProfileStorage by calling profileLocalStorage$app_googleRelease on the held module.
 * Because there are no other dependencies, get() forwards straight to the static method, and
 * callers holding the module can use that method directly.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;

public final class LocalStorageModules_ProfileLocalStorage$app_googleReleaseFactory
    implements Factory<IProfileStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_ProfileLocalStorage$app_googleReleaseFactory(
      LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public IProfileStorage get() {
    // The module method runs again on each call, and nothing is stored between calls.
    return profileLocalStorage$app_googleRelease(module);
  }

  public static LocalStorageModules_ProfileLocalStorage$app_googleReleaseFactory create(
      LocalStorageModules module) {
    return new LocalStorageModules_ProfileLocalStorage$app_googleReleaseFactory(module);
  }

  public static IProfileStorage profileLocalStorage$app_googleRelease(LocalStorageModules instance) {
    // A null from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.profileLocalStorage$app_googleRelease());
  }
}
