/*
 * Builds RootJkhScreenPresenter objects for Dagger. It takes the same four dependency types that
 * ProfileJkhPresenter_Factory takes: a Jkh repository, a profile repository, a ProfileJkh
 * PublishSubject and a Boolean PublishSubject. get resolves all four from their providers on each
 * call and passes them to the constructor. create wraps the providers, and newInstance accepts
 * values that are already resolved.
 */
package info.raldevex.ko.presentation.jkh.root;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class RootJkhScreenPresenter_Factory implements Factory<RootJkhScreenPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * The ProfileJkh subject and the Boolean subject below are separate providers, and both are
   * resolved on every get call.
   */
  private final Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public RootJkhScreenPresenter_Factory(Provider<IJkhRepository> repositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subjectJkhProfileProvider = subjectJkhProfileProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public RootJkhScreenPresenter get() {
    // The arguments follow the constructor's order: Jkh repository, profile repository, profile
    // subject, filter-state subject. The compiler catches a swap because each pair of types
    // differs.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), subjectJkhProfileProvider.get(), subjectFilterStateProvider.get());
  }

  public static RootJkhScreenPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new RootJkhScreenPresenter_Factory(repositoryProvider, profileRepositoryProvider, subjectJkhProfileProvider, subjectFilterStateProvider);
  }

  /**
   * A caller that uses this directly must supply the subject instances it wants the presenter to
   * share with other screens.
   */
  public static RootJkhScreenPresenter newInstance(IJkhRepository repository,
      IProfileRepository profileRepository, PublishSubject<ProfileJkh> subjectJkhProfile,
      PublishSubject<Boolean> subjectFilterState) {
    return new RootJkhScreenPresenter(repository, profileRepository, subjectJkhProfile, subjectFilterState);
  }
}
