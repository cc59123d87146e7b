/*
 * Dagger factory wrapping AppModule.behaviorSubjectUnwatchedResponses, the BehaviorSubject that
 * carries unwatched proposal counts.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class AppModule_BehaviorSubjectUnwatchedResponsesFactory implements Factory<BehaviorSubject<UnwatchedProposalsCount>> {
  private final AppModule module;

  public AppModule_BehaviorSubjectUnwatchedResponsesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<UnwatchedProposalsCount> get() {
    // Each call goes to the module again, which returns a fresh BehaviorSubject; no instance is
    // held here.
    return behaviorSubjectUnwatchedResponses(module);
  }

  public static AppModule_BehaviorSubjectUnwatchedResponsesFactory create(AppModule module) {
    return new AppModule_BehaviorSubjectUnwatchedResponsesFactory(module);
  }

  public static BehaviorSubject<UnwatchedProposalsCount> behaviorSubjectUnwatchedResponses(
      AppModule instance) {
    // Throws an exception instead of returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.behaviorSubjectUnwatchedResponses());
  }
}
