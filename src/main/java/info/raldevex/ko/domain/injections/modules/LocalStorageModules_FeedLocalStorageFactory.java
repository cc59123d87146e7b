/*
 * Supplies IFeedLocalStorage by delegating get() to the static feedLocalStorage. That method calls
 * the module's no-argument feedLocalStorage and null-checks the result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage;

public final class LocalStorageModules_FeedLocalStorageFactory
    implements Factory<IFeedLocalStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_FeedLocalStorageFactory(LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public IFeedLocalStorage get() {
    // Nothing is cached here, so each get() calls the module again.
    return feedLocalStorage(module);
  }

  public static LocalStorageModules_FeedLocalStorageFactory create(LocalStorageModules module) {
    return new LocalStorageModules_FeedLocalStorageFactory(module);
  }

  public static IFeedLocalStorage feedLocalStorage(LocalStorageModules instance) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.feedLocalStorage());
  }
}
