/*
 * Dagger factory that gets the action matcher by calling AppModule.actionMatcher on the module it
 * holds.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.app.matcher.IActionMatcher;

public final class AppModule_ActionMatcherFactory implements Factory<IActionMatcher> {
  private final AppModule module;

  public AppModule_ActionMatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IActionMatcher get() {
    return actionMatcher(module);
  }

  public static AppModule_ActionMatcherFactory create(AppModule module) {
    return new AppModule_ActionMatcherFactory(module);
  }

  public static IActionMatcher actionMatcher(AppModule instance) {
    // Throws if the module returns null, so a null matcher never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.actionMatcher());
  }
}
