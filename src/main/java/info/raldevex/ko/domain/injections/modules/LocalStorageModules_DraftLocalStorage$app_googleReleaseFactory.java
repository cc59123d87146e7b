/*
 * Supplies IDraftLocalStorage by calling draftLocalStorage$app_googleRelease on the held
 * LocalStorageModules instance. No other dependency is needed, so get() forwards straight to the
 * static method, which repeats the module call on every use.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;

public final class LocalStorageModules_DraftLocalStorage$app_googleReleaseFactory
    implements Factory<IDraftLocalStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_DraftLocalStorage$app_googleReleaseFactory(
      LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public IDraftLocalStorage get() {
    return draftLocalStorage$app_googleRelease(module);
  }

  public static LocalStorageModules_DraftLocalStorage$app_googleReleaseFactory create(
      LocalStorageModules module) {
    return new LocalStorageModules_DraftLocalStorage$app_googleReleaseFactory(module);
  }

  public static IDraftLocalStorage draftLocalStorage$app_googleRelease(LocalStorageModules instance) {
    // If the module returns null, this throws NullPointerException rather than handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.draftLocalStorage$app_googleRelease());
  }
}
