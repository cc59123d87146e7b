/*
 * Builds PollDetailFragmentPresenter objects from five dependencies: a poll interactor and the
 * onboarding, likes, comments and contest repositories. Each dependency sits behind its own
 * provider, and get() asks every provider for a value at call time, then passes the five values to
 * newInstance, which calls the presenter constructor. create and the constructor are
 * interchangeable ways to wire the providers in, while newInstance skips providers entirely for
 * callers that already hold the objects.
 */
package info.raldevex.ko.presentation.main.feed.polls;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

public final class PollDetailFragmentPresenter_Factory implements Factory<PollDetailFragmentPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<IPollInteractor> interactorProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<IContestRepository> contestRepositoryProvider;

  public PollDetailFragmentPresenter_Factory(Provider<IPollInteractor> interactorProvider,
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
  public PollDetailFragmentPresenter get() {
    // Arguments are resolved left to right in constructor order, so a provider that throws stops
    // construction before later providers are asked. Each call yields a separate presenter because
    // newInstance always uses new.
    return newInstance(interactorProvider.get(), onboardingRepositoryProvider.get(), likesRepositoryProvider.get(), commentsRepositoryProvider.get(), contestRepositoryProvider.get());
  }

  public static PollDetailFragmentPresenter_Factory create(
      Provider<IPollInteractor> interactorProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    return new PollDetailFragmentPresenter_Factory(interactorProvider, onboardingRepositoryProvider, likesRepositoryProvider, commentsRepositoryProvider, contestRepositoryProvider);
  }

  /**
   * Argument order mirrors the presenter constructor, so changing that constructor's signature
   * means updating this method, create and get together.
   */
  public static PollDetailFragmentPresenter newInstance(IPollInteractor interactor,
      IOnboardingRepository onboardingRepository, ILikesRepository likesRepository,
      ICommentsRepository commentsRepository, IContestRepository contestRepository) {
    return new PollDetailFragmentPresenter(interactor, onboardingRepository, likesRepository, commentsRepository, contestRepository);
  }
}
