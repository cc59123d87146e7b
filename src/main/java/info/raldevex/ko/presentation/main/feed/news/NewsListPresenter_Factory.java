/*
 * Dagger factory that builds a NewsListPresenter from five providers. get pulls one value from
 * each provider and passes them to newInstance, which calls the constructor. create only wraps the
 * providers, so no dependency is resolved until get is called. Each get call builds a new
 * presenter from whatever values the providers return at that moment.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.filters.IFilterInteractor;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes","RedundantSuppression"})
public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<INewsInteractor> interactorProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IFilterInteractor> iFilterInteractorProvider;

  // Provider of the PublishSubject of Booleans that is passed as the constructor's last argument.
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  // Stores the five providers without calling any of them.
  public NewsListPresenter_Factory(Provider<ILikesRepository> likesRepositoryProvider,
      Provider<INewsInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IFilterInteractor> iFilterInteractorProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.iFilterInteractorProvider = iFilterInteractorProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public NewsListPresenter get() {
    // The provider values go in the same order as newInstance's parameters.
    return newInstance(likesRepositoryProvider.get(), interactorProvider.get(), onboardingRepositoryProvider.get(), iFilterInteractorProvider.get(), subjectFilterStateProvider.get());
  }

  // Static entry point that does the same as the constructor.
  public static NewsListPresenter_Factory create(
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<INewsInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IFilterInteractor> iFilterInteractorProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new NewsListPresenter_Factory(likesRepositoryProvider, interactorProvider, onboardingRepositoryProvider, iFilterInteractorProvider, subjectFilterStateProvider);
  }

  // Builds the presenter from values that are already resolved, with no providers involved.
  public static NewsListPresenter newInstance(ILikesRepository likesRepository,
      INewsInteractor interactor, IOnboardingRepository onboardingRepository,
      IFilterInteractor iFilterInteractor, PublishSubject<Boolean> subjectFilterState) {
    return new NewsListPresenter(likesRepository, interactor, onboardingRepository, iFilterInteractor, subjectFilterState);
  }
}
