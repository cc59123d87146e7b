/*
 * Produces ContestProfilePresenter objects from an onboarding repository, a contest repository and
 * profile storage. The three providers are captured at construction and only resolved inside
 * get(), which forwards the values to newInstance and so to the presenter constructor, while
 * create wraps the constructor for static use.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

public final class ContestProfilePresenter_Factory implements Factory<ContestProfilePresenter> {
  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IContestRepository> contestRepositoryProvider;

  private final Provider<IProfileStorage> profileStorageProvider;

  public ContestProfilePresenter_Factory(
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider,
      Provider<IProfileStorage> profileStorageProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.contestRepositoryProvider = contestRepositoryProvider;
    this.profileStorageProvider = profileStorageProvider;
  }

  @Override
  public ContestProfilePresenter get() {
    // Resolution follows constructor order (onboarding, then contest, then profile storage), and a
    // failure in an earlier provider means the later ones are never asked.
    return newInstance(onboardingRepositoryProvider.get(), contestRepositoryProvider.get(), profileStorageProvider.get());
  }

  public static ContestProfilePresenter_Factory create(
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider,
      Provider<IProfileStorage> profileStorageProvider) {
    return new ContestProfilePresenter_Factory(onboardingRepositoryProvider, contestRepositoryProvider, profileStorageProvider);
  }

  /**
   * Lets a caller that already holds all three objects build the presenter without any providers,
   * for example when wiring by hand.
   */
  public static ContestProfilePresenter newInstance(
      IOnboardingRepository onboardingRepository, IContestRepository contestRepository,
      IProfileStorage profileStorage) {
    return new ContestProfilePresenter(onboardingRepository, contestRepository, profileStorage);
  }
}
