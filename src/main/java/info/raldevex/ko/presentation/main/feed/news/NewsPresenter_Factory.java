/*
 * Produces NewsPresenter objects from five providers: the likes repository, the news interactor,
 * the onboarding repository, FiltersRepository and a Boolean PublishSubject. get resolves them in
 * that order and hands them to newInstance, which calls the presenter constructor; create only
 * stores the providers.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.filters.repository.FiltersRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<INewsInteractor> interactorProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  /**
   * This is the same Boolean PublishSubject type that FeedFilterPresenter_Factory takes. If both
   * factories get one shared subject, a value pushed into it reaches only the observers subscribed
   * at that moment, because a PublishSubject does not replay earlier items.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public NewsPresenter_Factory(Provider<ILikesRepository> likesRepositoryProvider,
      Provider<INewsInteractor> interactorProvider,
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
  public NewsPresenter get() {
    // Each get call asks all five providers again. With unscoped providers, every NewsPresenter
    // gets its own interactor and repositories.
    return newInstance(likesRepositoryProvider.get(), interactorProvider.get(), onboardingRepositoryProvider.get(), filtersRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static NewsPresenter_Factory create(Provider<ILikesRepository> likesRepositoryProvider,
      Provider<INewsInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new NewsPresenter_Factory(likesRepositoryProvider, interactorProvider, onboardingRepositoryProvider, filtersRepositoryProvider, subjectFilterStateProvider);
  }

  /**
   * The parameter order follows the constructor exactly, with the likes repository before the
   * interactor. In NewsDetailFragmentPresenter_Factory the interactor comes first.
   */
  public static NewsPresenter newInstance(ILikesRepository likesRepository,
      INewsInteractor interactor, IOnboardingRepository onboardingRepository,
      FiltersRepository filtersRepository, PublishSubject<Boolean> subjectFilterState) {
    return new NewsPresenter(likesRepository, interactor, onboardingRepository, filtersRepository, subjectFilterState);
  }
}
