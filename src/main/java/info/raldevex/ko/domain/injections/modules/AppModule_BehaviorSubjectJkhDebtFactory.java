/*
 * Dagger factory that asks AppModule for the debt-label BehaviorSubject each time get is called.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class AppModule_BehaviorSubjectJkhDebtFactory implements Factory<BehaviorSubject<JkhDebtLabel>> {
  private final AppModule module;

  public AppModule_BehaviorSubjectJkhDebtFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<JkhDebtLabel> get() {
    // The module method creates a new subject on each call, and this factory does not keep one.
    // Any sharing depends on how the factory is used.
    return behaviorSubjectJkhDebt(module);
  }

  public static AppModule_BehaviorSubjectJkhDebtFactory create(AppModule module) {
    return new AppModule_BehaviorSubjectJkhDebtFactory(module);
  }

  public static BehaviorSubject<JkhDebtLabel> behaviorSubjectJkhDebt(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.behaviorSubjectJkhDebt());
  }
}
