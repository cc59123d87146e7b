/*
 * Dagger factory that builds ProfileInteractor instances from two providers, one for the
 * repository and one for the named filter subject. get() asks each provider for a value every time
 * and passes both values to newInstance, so each call to get() builds a new interactor.
 */
package info.raldevex.ko.domain.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<IProfileRepository> repositoryProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public ProfileInteractor_Factory(Provider<IProfileRepository> repositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public ProfileInteractor get() {
    return newInstance(repositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static ProfileInteractor_Factory create(
      Provider<IProfileRepository> repositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new ProfileInteractor_Factory(repositoryProvider, subjectFilterStateProvider);
  }

  /**
   * Calls the constructor with the arguments in its order: repository first, then subject.
   */
  public static ProfileInteractor newInstance(IProfileRepository repository,
      PublishSubject<Boolean> subjectFilterState) {
    return new ProfileInteractor(repository, subjectFilterState);
  }
}
