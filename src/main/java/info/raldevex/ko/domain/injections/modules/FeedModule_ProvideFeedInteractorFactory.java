/*
 * Dagger factory that gets the feed interactor from FeedModule.provideFeedInteractor, passing it
 * the feed, poll and news repositories taken from three providers. The factory holds no built
 * instance. get resolves the providers and delegates to a static helper that performs the null
 * check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.all.IFeedInteractor;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.domain.PollRepository;
import info.raldevex.ko.presentation.main.feed.news.INewsRepository;

public final class FeedModule_ProvideFeedInteractorFactory implements Factory<IFeedInteractor> {
  private final FeedModule module;

  private final Provider<IFeedRepository> feedRepositoryProvider;

  /**
   * The poll repository is requested as the concrete PollRepository class, while the feed and news
   * repositories use interfaces.
   */
  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<INewsRepository> newsRepositoryProvider;

  public FeedModule_ProvideFeedInteractorFactory(FeedModule module,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<INewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public IFeedInteractor get() {
    // Providers are read on every call in feed, poll, news order, matching the module method's
    // parameters.
    return provideFeedInteractor(module, feedRepositoryProvider.get(), pollRepositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static FeedModule_ProvideFeedInteractorFactory create(FeedModule module,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<INewsRepository> newsRepositoryProvider) {
    return new FeedModule_ProvideFeedInteractorFactory(module, feedRepositoryProvider, pollRepositoryProvider, newsRepositoryProvider);
  }

  public static IFeedInteractor provideFeedInteractor(FeedModule instance,
      IFeedRepository feedRepository, PollRepository pollRepository,
      INewsRepository newsRepository) {
    // Throws if the module returns null, so injection sites never get a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedInteractor(feedRepository, pollRepository, newsRepository));
  }
}
