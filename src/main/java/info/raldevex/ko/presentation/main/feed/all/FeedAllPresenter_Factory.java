/*
 * Builds FeedAllPresenter objects from seven dependency providers: profile and proposal
 * interactors, a feed interactor, onboarding, likes and events repositories, and a PublishSubject
 * of Boolean passed on as the filter-state subject. The constructor only stores the providers, and
 * nothing is resolved until get is called, which pulls one value from each and passes them to
 * newInstance. newInstance is the only place here that calls the presenter constructor, so a
 * change to that constructor's parameter list must be mirrored there, in create and in the field
 * list.
 */
package info.raldevex.ko.presentation.main.feed.all;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class FeedAllPresenter_Factory implements Factory<FeedAllPresenter> {
  private final Provider<IProfileInteracting> profileInteractingProvider;

  private final Provider<IProposalInteracting> proposalInteractingProvider;

  private final Provider<IFeedInteractor> interactorProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  /**
   * Provider for the Boolean subject the presenter receives as subjectFilterState; whether the
   * same subject reaches other consumers depends on how this provider is bound.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public FeedAllPresenter_Factory(Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<IFeedInteractor> interactorProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider,
      Provider<IEventsRepository> eventsRepositoryProvider) {
    this.profileInteractingProvider = profileInteractingProvider;
    this.proposalInteractingProvider = proposalInteractingProvider;
    this.interactorProvider = interactorProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  /**
   * Resolves the providers left to right in constructor order, so a provider that throws stops
   * construction before later providers are touched. A fresh presenter is created on every call.
   */
  @Override
  public FeedAllPresenter get() {
    return newInstance(profileInteractingProvider.get(), proposalInteractingProvider.get(), interactorProvider.get(), onboardingRepositoryProvider.get(), likesRepositoryProvider.get(), subjectFilterStateProvider.get(), eventsRepositoryProvider.get());
  }

  public static FeedAllPresenter_Factory create(
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<IFeedInteractor> interactorProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider,
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new FeedAllPresenter_Factory(profileInteractingProvider, proposalInteractingProvider, interactorProvider, onboardingRepositoryProvider, likesRepositoryProvider, subjectFilterStateProvider, eventsRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, letting callers build a presenter without wrapping each
   * one in a Provider.
   */
  public static FeedAllPresenter newInstance(IProfileInteracting profileInteracting,
      IProposalInteracting proposalInteracting, IFeedInteractor interactor,
      OnboardingRepository onboardingRepository, ILikesRepository likesRepository,
      PublishSubject<Boolean> subjectFilterState, IEventsRepository eventsRepository) {
    return new FeedAllPresenter(profileInteracting, proposalInteracting, interactor, onboardingRepository, likesRepository, subjectFilterState, eventsRepository);
  }
}
