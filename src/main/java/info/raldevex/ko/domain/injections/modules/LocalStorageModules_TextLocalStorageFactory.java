/*
 * Supplies ITextLocalStorage by delegating get() to the static textLocalStorage. That method calls
 * the module's no-argument textLocalStorage and null-checks the result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage;

public final class LocalStorageModules_TextLocalStorageFactory
    implements Factory<ITextLocalStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_TextLocalStorageFactory(LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public ITextLocalStorage get() {
    // This factory retains nothing, so every call reaches the module again.
    return textLocalStorage(module);
  }

  public static LocalStorageModules_TextLocalStorageFactory create(LocalStorageModules module) {
    return new LocalStorageModules_TextLocalStorageFactory(module);
  }

  public static ITextLocalStorage textLocalStorage(LocalStorageModules instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.textLocalStorage());
  }
}
