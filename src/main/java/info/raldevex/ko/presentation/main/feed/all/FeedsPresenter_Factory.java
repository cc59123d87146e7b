/*
 * Builds FeedsPresenter objects from eight providers: feed, profile, onboarding and likes
 * repositories, the profile, feed and proposal interactors, and a PublishSubject of Boolean passed
 * on as onChangeFilters. The constructor and create only keep the providers. get resolves all
 * eight and forwards them to newInstance, the one call site of the FeedsPresenter constructor.
 * Because every parameter has a distinct type, a misordered argument in get, newInstance or the
 * constructor call fails to compile rather than silently mixing up dependencies.
 */
package info.raldevex.ko.presentation.main.feed.all;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class FeedsPresenter_Factory implements Factory<FeedsPresenter> {
  private final Provider<IFeedRepository> feedRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  /**
   * Typed by the IFeedInteractor interface, so the presenter depends only on that interface and
   * receives whichever implementation this provider returns.
   */
  private final Provider<IFeedInteractor> feedInteractorProvider;

  private final Provider<IProposalInteracting> proposalInteractingProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  /**
   * Provider for the Boolean subject handed to the presenter as onChangeFilters;
   * FeedAllPresenter_Factory takes a provider of the same type for its subjectFilterState.
   */
  private final Provider<PublishSubject<Boolean>> onChangeFiltersProvider;

  public FeedsPresenter_Factory(Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IFeedInteractor> feedInteractorProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PublishSubject<Boolean>> onChangeFiltersProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.feedInteractorProvider = feedInteractorProvider;
    this.proposalInteractingProvider = proposalInteractingProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.onChangeFiltersProvider = onChangeFiltersProvider;
  }

  /**
   * Resolves all eight providers in declaration order and constructs a new presenter each time; an
   * exception from any provider propagates and no presenter is built.
   */
  @Override
  public FeedsPresenter get() {
    return newInstance(feedRepositoryProvider.get(), profileRepositoryProvider.get(), onboardingRepositoryProvider.get(), profileInteractingProvider.get(), feedInteractorProvider.get(), proposalInteractingProvider.get(), likesRepositoryProvider.get(), onChangeFiltersProvider.get());
  }

  public static FeedsPresenter_Factory create(Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IFeedInteractor> feedInteractorProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PublishSubject<Boolean>> onChangeFiltersProvider) {
    return new FeedsPresenter_Factory(feedRepositoryProvider, profileRepositoryProvider, onboardingRepositoryProvider, profileInteractingProvider, feedInteractorProvider, proposalInteractingProvider, likesRepositoryProvider, onChangeFiltersProvider);
  }

  /**
   * Direct construction path for already-resolved dependencies, usable without any providers.
   */
  public static FeedsPresenter newInstance(IFeedRepository feedRepository,
      IProfileRepository profileRepository, OnboardingRepository onboardingRepository,
      IProfileInteracting profileInteracting, IFeedInteractor feedInteractor,
      IProposalInteracting proposalInteracting, ILikesRepository likesRepository,
      PublishSubject<Boolean> onChangeFilters) {
    return new FeedsPresenter(feedRepository, profileRepository, onboardingRepository, profileInteracting, feedInteractor, proposalInteracting, likesRepository, onChangeFilters);
  }
}
