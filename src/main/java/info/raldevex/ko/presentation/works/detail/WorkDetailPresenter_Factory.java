/*
 * Dagger factory that builds WorkDetailPresenter from six repositories: work map, profile,
 * comments, likes, onboarding and contest. The constructor only stores the providers, and nothing
 * is fetched until get() is called. get() then asks each provider for an instance and hands all
 * six to newInstance, which calls the presenter constructor. The static create method just wraps
 * the constructor.
 */
package info.raldevex.ko.presentation.works.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.domain.repository.works.IWorkMapRepository;

public final class WorkDetailPresenter_Factory implements Factory<WorkDetailPresenter> {
  /**
   * Provider of the work map repository, which is the first presenter constructor argument and is
   * named plain repository there.
   */
  private final Provider<IWorkMapRepository> repositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IContestRepository> contestRepositoryProvider;

  public WorkDetailPresenter_Factory(
      Provider<IWorkMapRepository> repositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.contestRepositoryProvider = contestRepositoryProvider;
  }

  /**
   * Each call asks all six providers again and builds a new presenter. Whether repositories are
   * shared between presenters therefore depends on the providers passed in.
   */
  @Override
  public WorkDetailPresenter get() {
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), commentsRepositoryProvider.get(), likesRepositoryProvider.get(), onboardingRepositoryProvider.get(), contestRepositoryProvider.get());
  }

  public static WorkDetailPresenter_Factory create(
      Provider<IWorkMapRepository> repositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    return new WorkDetailPresenter_Factory(repositoryProvider, profileRepositoryProvider, commentsRepositoryProvider, likesRepositoryProvider, onboardingRepositoryProvider, contestRepositoryProvider);
  }

  /**
   * Argument order must match the WorkDetailPresenter constructor: work map, profile, comments,
   * likes, onboarding, contest. All six types differ, so a swapped pair fails to compile rather
   * than passing the wrong repository.
   */
  public static WorkDetailPresenter newInstance(IWorkMapRepository repository,
      IProfileRepository profileRepository, ICommentsRepository commentsRepository,
      ILikesRepository likesRepository, IOnboardingRepository onboardingRepository,
      IContestRepository contestRepository) {
    return new WorkDetailPresenter(repository, profileRepository, commentsRepository, likesRepository, onboardingRepository, contestRepository);
  }
}
