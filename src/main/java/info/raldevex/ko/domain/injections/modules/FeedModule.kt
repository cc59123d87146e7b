/*
 * Supplies Dagger with the feed, poll and news interactors, each built from injected repositories
 * and bound under its interface, so callers never see the concrete class. All three carry the
 * PerActivity scope, so one component of that scope caches a single instance of each. All three
 * also take an IFeedRepository, so whatever instance the graph binds for that type is shared among
 * them.
 */
package info.raldevex.ko.domain.injections.modules

import dagger.Module
import dagger.Provides

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.main.feed.all.FeedInteractor
import info.raldevex.ko.presentation.main.feed.all.IFeedInteractor
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import info.raldevex.ko.presentation.main.feed.domain.PollRepository
import info.raldevex.ko.presentation.main.feed.news.INewsInteractor
import info.raldevex.ko.presentation.main.feed.news.INewsRepository
import info.raldevex.ko.presentation.main.feed.news.NewsInteractor
import info.raldevex.ko.presentation.main.feed.polls.IPollInteractor
import info.raldevex.ko.presentation.main.feed.polls.PollInteractor

@Module
class FeedModule {
    /**
     * Only the feed interactor needs both the poll and news repositories. PollRepository is
     * requested as a concrete class, so Dagger resolves it by that exact type rather than by an
     * interface.
     */
    @Provides
    @PerActivity
    fun provideFeedInteractor(feedRepository: IFeedRepository, pollRepository: PollRepository, newsRepository: INewsRepository) : IFeedInteractor
            = FeedInteractor(feedRepository, pollRepository, newsRepository)

    // @formatter:off
    @Provides @PerActivity fun providePollInteractor(repo: PollRepository, feedRepo: IFeedRepository): IPollInteractor = PollInteractor(repo, feedRepo)
    @Provides @PerActivity fun provideNewsInteractor(repo: INewsRepository, feedRepo: IFeedRepository): INewsInteractor = NewsInteractor(repo, feedRepo)
    // @formatter:on
}
