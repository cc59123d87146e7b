/*
 * Builds the IProfileInteracting binding from a profile repository and a Boolean PublishSubject by
 * delegating to ProfileModule.profileInteracting. The constructor and create() only store the
 * module and the two providers, so nothing is resolved until get() runs. On each get() both
 * providers are resolved, and the static profileInteracting helper calls the module and checks the
 * result for null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ProfileModule_ProfileInteractingFactory implements Factory<IProfileInteracting> {
  private final ProfileModule module;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Provides the subject passed to the module as subjectFilterState; this factory keeps no copy of
   * it between calls.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public ProfileModule_ProfileInteractingFactory(ProfileModule module,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public IProfileInteracting get() {
    // The arguments are evaluated left to right, so the repository provider is resolved before the
    // subject provider, and both are resolved again on every call.
    return profileInteracting(module, profileRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static ProfileModule_ProfileInteractingFactory create(ProfileModule module,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new ProfileModule_ProfileInteractingFactory(module, profileRepositoryProvider, subjectFilterStateProvider);
  }

  public static IProfileInteracting profileInteracting(ProfileModule instance,
      IProfileRepository profileRepository, PublishSubject<Boolean> subjectFilterState) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() either returns a non-null interactor or fails right here.
    return Preconditions.checkNotNullFromProvides(instance.profileInteracting(profileRepository, subjectFilterState));
  }
}
