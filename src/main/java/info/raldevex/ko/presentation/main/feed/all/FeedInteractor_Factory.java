/*
 * Produces FeedInteractor objects from three repository providers: feed, poll and news. get
 * resolves each provider once, in that order, and passes the results to newInstance, which calls
 * the FeedInteractor constructor. create is a static alternative to the public constructor that
 * yields the same factory.
 */
package info.raldevex.ko.presentation.main.feed.all;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.domain.PollRepository;
import info.raldevex.ko.presentation.main.feed.news.INewsRepository;

public final class FeedInteractor_Factory implements Factory<FeedInteractor> {
  private final Provider<IFeedRepository> feedRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<INewsRepository> newsRepositoryProvider;

  public FeedInteractor_Factory(Provider<IFeedRepository> feedRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<INewsRepository> newsRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  /**
   * Each call builds a new FeedInteractor, but its repositories are whatever the providers return,
   * which may be the same instances across calls.
   */
  @Override
  public FeedInteractor get() {
    return newInstance(feedRepositoryProvider.get(), pollRepositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static FeedInteractor_Factory create(Provider<IFeedRepository> feedRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<INewsRepository> newsRepositoryProvider) {
    return new FeedInteractor_Factory(feedRepositoryProvider, pollRepositoryProvider, newsRepositoryProvider);
  }

  public static FeedInteractor newInstance(IFeedRepository feedRepository,
      PollRepository pollRepository, INewsRepository newsRepository) {
    return new FeedInteractor(feedRepository, pollRepository, newsRepository);
  }
}
