/*
 * Creates NewsDetailFragmentPresenter objects from five providers: a news interactor and the
 * onboarding, likes, comments and contest repositories. create stores the providers, get resolves
 * each one, and newInstance calls the presenter constructor in the same argument order.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

public final class NewsDetailFragmentPresenter_Factory implements Factory<NewsDetailFragmentPresenter> {
  /**
   * Each provider field is final and set once in the constructor. The factory holds no other
   * state, so it can serve any number of get calls.
   */
  private final Provider<INewsInteractor> interactorProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<IContestRepository> contestRepositoryProvider;

  public NewsDetailFragmentPresenter_Factory(Provider<INewsInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.contestRepositoryProvider = contestRepositoryProvider;
  }

  @Override
  public NewsDetailFragmentPresenter get() {
    // Java evaluates arguments left to right, so the interactor is resolved first and the contest
    // repository last. If one provider throws, the later ones are not asked and no presenter is
    // built.
    return newInstance(interactorProvider.get(), onboardingRepositoryProvider.get(), likesRepositoryProvider.get(), commentsRepositoryProvider.get(), contestRepositoryProvider.get());
  }

  public static NewsDetailFragmentPresenter_Factory create(
      Provider<INewsInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    return new NewsDetailFragmentPresenter_Factory(interactorProvider, onboardingRepositoryProvider, likesRepositoryProvider, commentsRepositoryProvider, contestRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built without providers.
   * The parameter order here must match the presenter constructor.
   */
  public static NewsDetailFragmentPresenter newInstance(INewsInteractor interactor,
      IOnboardingRepository onboardingRepository, ILikesRepository likesRepository,
      ICommentsRepository commentsRepository, IContestRepository contestRepository) {
    return new NewsDetailFragmentPresenter(interactor, onboardingRepository, likesRepository, commentsRepository, contestRepository);
  }
}
