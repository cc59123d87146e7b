/*
 * Builds EventDetailPresenter objects from five repository dependencies: events, comments, likes,
 * onboarding and contest. The factory stores one provider per dependency. get pulls a value from
 * each provider and passes all five to newInstance, which calls the presenter's constructor.
 * create is a static way to build the factory from the same five providers. newInstance can also
 * be called directly when the repositories are already at hand.
 */
package info.raldevex.ko.presentation.events.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
  /**
   * Each field holds a provider rather than a repository, so no repository is obtained until get
   * runs.
   */
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IContestRepository> contestRepositoryProvider;

  public EventDetailPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.contestRepositoryProvider = contestRepositoryProvider;
  }

  @Override
  public EventDetailPresenter get() {
    // The providers are read in constructor order: events, comments, likes, onboarding, contest.
    // Each call to get reads all five again and constructs a new presenter, so two calls yield two
    // separate presenter objects.
    return newInstance(eventsRepositoryProvider.get(), commentsRepositoryProvider.get(), likesRepositoryProvider.get(), onboardingRepositoryProvider.get(), contestRepositoryProvider.get());
  }

  public static EventDetailPresenter_Factory create(Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider) {
    return new EventDetailPresenter_Factory(eventsRepositoryProvider, commentsRepositoryProvider, likesRepositoryProvider, onboardingRepositoryProvider, contestRepositoryProvider);
  }

  /**
   * Arguments are passed to the constructor by position, in the same order as the parameters here.
   * The five types all differ, so a misordered call fails to compile.
   */
  public static EventDetailPresenter newInstance(IEventsRepository eventsRepository,
      ICommentsRepository commentsRepository, ILikesRepository likesRepository,
      IOnboardingRepository onboardingRepository, IContestRepository contestRepository) {
    return new EventDetailPresenter(eventsRepository, commentsRepository, likesRepository, onboardingRepository, contestRepository);
  }
}
