/*
 * Supplies UrbanObjectDetailPresenter instances built from five repositories: urban objects,
 * comments, likes, onboarding and contest. The constructor and create only keep the five
 * providers. get reads one value from each and forwards them to newInstance, which calls the
 * presenter's constructor. newInstance can also be called directly when the repositories are
 * already at hand.
 */
package info.raldevex.ko.presentation.urban_objects.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository;

public final class UrbanObjectDetailPresenter_Factory implements Factory<UrbanObjectDetailPresenter> {
  /**
   * These are held for the life of the factory, and each get call reads every one of these
   * providers once.
   */
  private final Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider;
  private final Provider<ICommentsRepository> commentsRepositoryProvider;
  private final Provider<ILikesRepository> likesRepositoryProvider;
  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;
  private final Provider<IContestRepository> contestRepositoryProvider;

  /**
   * The parameter order here, in create and in newInstance mirrors the presenter's constructor;
   * because the five types differ, a swapped argument fails to compile.
   */
  public UrbanObjectDetailPresenter_Factory(Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider, Provider<ICommentsRepository> commentsRepositoryProvider, Provider<ILikesRepository> likesRepositoryProvider, Provider<IOnboardingRepository> onboardingRepositoryProvider, Provider<IContestRepository> contestRepositoryProvider) {
    this.urbanObjectsRepositoryProvider = urbanObjectsRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.contestRepositoryProvider = contestRepositoryProvider;
  }

  @Override
  public UrbanObjectDetailPresenter get() {
    // Arguments are evaluated left to right, so the urban objects provider is queried first and
    // the contest provider last. If any get throws, no presenter is built and the later providers
    // are not queried.
    return newInstance(urbanObjectsRepositoryProvider.get(), commentsRepositoryProvider.get(), likesRepositoryProvider.get(), onboardingRepositoryProvider.get(), contestRepositoryProvider.get());
  }

  public static UrbanObjectDetailPresenter_Factory create(Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider, Provider<ICommentsRepository> commentsRepositoryProvider, Provider<ILikesRepository> likesRepositoryProvider, Provider<IOnboardingRepository> onboardingRepositoryProvider, Provider<IContestRepository> contestRepositoryProvider) {
    return new UrbanObjectDetailPresenter_Factory(urbanObjectsRepositoryProvider, commentsRepositoryProvider, likesRepositoryProvider, onboardingRepositoryProvider, contestRepositoryProvider);
  }

  public static UrbanObjectDetailPresenter newInstance(IUrbanObjectsRepository urbanObjectsRepository, ICommentsRepository commentsRepository, ILikesRepository likesRepository, IOnboardingRepository onboardingRepository, IContestRepository contestRepository) {
    return new UrbanObjectDetailPresenter(urbanObjectsRepository, commentsRepository, likesRepository, onboardingRepository, contestRepository);
  }
}
