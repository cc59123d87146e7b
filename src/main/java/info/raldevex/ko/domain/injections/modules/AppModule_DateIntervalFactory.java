/*
 * Dagger factory that gets the default date interval from AppModule.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.common.DateInterval;

public final class AppModule_DateIntervalFactory implements Factory<DateInterval> {
  private final AppModule module;

  public AppModule_DateIntervalFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateInterval get() {
    // The module reads the clock on every call, so two calls can return different end dates;
    // nothing is cached here.
    return dateInterval(module);
  }

  public static AppModule_DateIntervalFactory create(AppModule module) {
    return new AppModule_DateIntervalFactory(module);
  }

  public static DateInterval dateInterval(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateInterval());
  }
}
