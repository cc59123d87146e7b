/*
 * Dagger factory that supplies the Boolean filter-state PublishSubject by calling
 * AppModule.replaySubjectFilterState.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class AppModule_ReplaySubjectFilterStateFactory implements Factory<PublishSubject<Boolean>> {
  private final AppModule module;

  public AppModule_ReplaySubjectFilterStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Boolean> get() {
    // Returns the module's result as it is. The module makes a new PublishSubject on each call,
    // and nothing here replays earlier values.
    return replaySubjectFilterState(module);
  }

  public static AppModule_ReplaySubjectFilterStateFactory create(AppModule module) {
    return new AppModule_ReplaySubjectFilterStateFactory(module);
  }

  public static PublishSubject<Boolean> replaySubjectFilterState(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.replaySubjectFilterState());
  }
}
