/*
 * Dagger factory that builds a FeedPresenter from five repositories, each supplied by its own
 * provider. get() resolves all five providers on every call and hands the results to newInstance.
 * Each call therefore yields a new presenter, while sharing of the repositories depends on the
 * providers' scopes.
 */
package info.raldevex.ko.presentation.design.feed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
    private final Provider<IFeedRepository> feedRepositoryProvider;

    private final Provider<IProfileRepository> profileRepositoryProvider;

    private final Provider<ILikesRepository> likesRepositoryProvider;

    private final Provider<IEventsRepository> eventsRepositoryProvider;

    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    /**
     * Providers are stored unresolved, so nothing is created until get() runs.
     */
    public FeedPresenter_Factory(Provider<IFeedRepository> feedRepositoryProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ILikesRepository> likesRepositoryProvider, Provider<IEventsRepository> eventsRepositoryProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.likesRepositoryProvider = likesRepositoryProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    @Override
    public FeedPresenter get() {
        // Providers are resolved in the order listed, feed first and onboarding last, matching the
        // FeedPresenter constructor's parameter order.
        return newInstance(feedRepositoryProvider.get(), profileRepositoryProvider.get(), likesRepositoryProvider.get(), eventsRepositoryProvider.get(), onboardingRepositoryProvider.get());
    }

    /**
     * Returns a new factory on each call; nothing is cached here.
     */
    public static FeedPresenter_Factory create(Provider<IFeedRepository> feedRepositoryProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ILikesRepository> likesRepositoryProvider, Provider<IEventsRepository> eventsRepositoryProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        return new FeedPresenter_Factory(feedRepositoryProvider, profileRepositoryProvider, likesRepositoryProvider, eventsRepositoryProvider, onboardingRepositoryProvider);
    }

    /**
     * Bypasses the providers, letting callers build a presenter from repository instances they
     * already have.
     */
    public static FeedPresenter newInstance(IFeedRepository feedRepository, IProfileRepository profileRepository, ILikesRepository likesRepository, IEventsRepository eventsRepository, OnboardingRepository onboardingRepository) {
        return new FeedPresenter(feedRepository, profileRepository, likesRepository, eventsRepository, onboardingRepository);
    }
}
