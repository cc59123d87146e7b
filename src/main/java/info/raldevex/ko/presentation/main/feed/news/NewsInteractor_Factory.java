/*
 * Builds NewsInteractor objects from an INewsRepository provider and an IFeedRepository provider.
 * get resolves repoProvider first and feedRepoProvider second, then passes both to newInstance,
 * which calls the NewsInteractor constructor.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

public final class NewsInteractor_Factory implements Factory<NewsInteractor> {
  private final Provider<INewsRepository> repoProvider;

  private final Provider<IFeedRepository> feedRepoProvider;

  public NewsInteractor_Factory(Provider<INewsRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    this.repoProvider = repoProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public NewsInteractor get() {
    return newInstance(repoProvider.get(), feedRepoProvider.get());
  }

  public static NewsInteractor_Factory create(Provider<INewsRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    return new NewsInteractor_Factory(repoProvider, feedRepoProvider);
  }

  /**
   * Static, so a NewsInteractor can be built from plain repositories. Each call returns a new
   * object, and the factory keeps no instance between calls.
   */
  public static NewsInteractor newInstance(INewsRepository repo, IFeedRepository feedRepo) {
    return new NewsInteractor(repo, feedRepo);
  }
}
