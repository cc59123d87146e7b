/*
 * Builds PollsListPresenter objects from a likes repository, a PollInteractor, an onboarding
 * repository, a FiltersRepository and a PublishSubject of Boolean filter-state values. All five
 * are held as providers, and get() resolves each one in constructor order and forwards them to
 * newInstance, which calls the presenter constructor. Because newInstance uses new, every get()
 * yields a distinct presenter even when the providers return shared objects.
 */
package info.raldevex.ko.presentation.main.feed.polls;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.filters.repository.FiltersRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PollsListPresenter_Factory implements Factory<PollsListPresenter> {
  private final Provider<ILikesRepository> likesRepositoryProvider;

  /**
   * The interactor is requested as the concrete PollInteractor type rather than an interface, so
   * whatever binds it must supply that class.
   */
  private final Provider<PollInteractor> interactorProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  /**
   * A PublishSubject delivers only values emitted after subscription, unlike the BehaviorSubject
   * injected into PollDetailActivity, so no earlier filter state is replayed to a late subscriber.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public PollsListPresenter_Factory(Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PollInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public PollsListPresenter get() {
    // A provider that throws here stops evaluation of the remaining arguments, so no presenter is
    // built and later providers are never asked.
    return newInstance(likesRepositoryProvider.get(), interactorProvider.get(), onboardingRepositoryProvider.get(), filtersRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static PollsListPresenter_Factory create(
      Provider<ILikesRepository> likesRepositoryProvider, Provider<PollInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new PollsListPresenter_Factory(likesRepositoryProvider, interactorProvider, onboardingRepositoryProvider, filtersRepositoryProvider, subjectFilterStateProvider);
  }

  public static PollsListPresenter newInstance(ILikesRepository likesRepository,
      PollInteractor interactor, IOnboardingRepository onboardingRepository,
      FiltersRepository filtersRepository, PublishSubject<Boolean> subjectFilterState) {
    return new PollsListPresenter(likesRepository, interactor, onboardingRepository, filtersRepository, subjectFilterState);
  }
}
