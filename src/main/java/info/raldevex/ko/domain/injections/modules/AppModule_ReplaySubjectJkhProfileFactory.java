/*
 * Dagger factory that supplies the PublishSubject of ProfileJkh values from
 * AppModule.replaySubjectJkhProfile.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class AppModule_ReplaySubjectJkhProfileFactory implements Factory<PublishSubject<ProfileJkh>> {
  private final AppModule module;

  public AppModule_ReplaySubjectJkhProfileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<ProfileJkh> get() {
    // The module returns a fresh subject on each call; this factory keeps no reference to it.
    return replaySubjectJkhProfile(module);
  }

  public static AppModule_ReplaySubjectJkhProfileFactory create(AppModule module) {
    return new AppModule_ReplaySubjectJkhProfileFactory(module);
  }

  public static PublishSubject<ProfileJkh> replaySubjectJkhProfile(AppModule instance) {
    // A null from the module throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.replaySubjectJkhProfile());
  }
}
