/*
 * Builds ProfileJkhPresenter objects for Dagger from four dependencies: a Jkh repository, a
 * profile repository, a PublishSubject of ProfileJkh and a PublishSubject of Boolean. get pulls
 * one value from each provider on every call and passes them to the constructor in a fixed order.
 * create wraps the providers, and newInstance builds a presenter from values that are already
 * resolved.
 */
package info.raldevex.ko.presentation.jkh.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ProfileJkhPresenter_Factory implements Factory<ProfileJkhPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * The two subject providers differ only in element type, so the compiler keeps them apart even
   * though both hold a PublishSubject.
   */
  private final Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public ProfileJkhPresenter_Factory(Provider<IJkhRepository> repositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subjectJkhProfileProvider = subjectJkhProfileProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public ProfileJkhPresenter get() {
    // The order must match the constructor: Jkh repository, profile repository, profile subject,
    // then filter-state subject; the types differ, so a swap fails to compile.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), subjectJkhProfileProvider.get(), subjectFilterStateProvider.get());
  }

  public static ProfileJkhPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new ProfileJkhPresenter_Factory(repositoryProvider, profileRepositoryProvider, subjectJkhProfileProvider, subjectFilterStateProvider);
  }

  /**
   * This bypasses the providers entirely. Whether two presenters share a subject depends on the
   * caller passing in the same instance.
   */
  public static ProfileJkhPresenter newInstance(IJkhRepository repository,
      IProfileRepository profileRepository, PublishSubject<ProfileJkh> subjectJkhProfile,
      PublishSubject<Boolean> subjectFilterState) {
    return new ProfileJkhPresenter(repository, profileRepository, subjectJkhProfile, subjectFilterState);
  }
}
