/*
 * Supplies the PublishSubject<JkhAddress> binding by calling ProfileModule.replaySubjectJkhAddress
 * with no other dependencies. Each get() calls the module method again and keeps no instance of
 * its own.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.model.rest.jkh.JkhAddress;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ProfileModule_ReplaySubjectJkhAddressFactory implements Factory<PublishSubject<JkhAddress>> {
  private final ProfileModule module;

  public ProfileModule_ReplaySubjectJkhAddressFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<JkhAddress> get() {
    return replaySubjectJkhAddress(module);
  }

  public static ProfileModule_ReplaySubjectJkhAddressFactory create(ProfileModule module) {
    return new ProfileModule_ReplaySubjectJkhAddressFactory(module);
  }

  public static PublishSubject<JkhAddress> replaySubjectJkhAddress(ProfileModule instance) {
    // Any null returned by the module method is turned into a NullPointerException before it
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.replaySubjectJkhAddress());
  }
}
