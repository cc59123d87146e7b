/*
 * Dagger factory that returns the BehaviorSubject of read proposals from
 * AppModule.onReadProposalSubject.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.model.database.Proposal;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class AppModule_OnReadProposalSubjectFactory implements Factory<BehaviorSubject<Proposal>> {
  private final AppModule module;

  public AppModule_OnReadProposalSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Proposal> get() {
    // No caching: every call goes to the module, which creates a new subject.
    return onReadProposalSubject(module);
  }

  public static AppModule_OnReadProposalSubjectFactory create(AppModule module) {
    return new AppModule_OnReadProposalSubjectFactory(module);
  }

  public static BehaviorSubject<Proposal> onReadProposalSubject(AppModule instance) {
    // checkNotNullFromProvides turns a null result into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(instance.onReadProposalSubject());
  }
}
