/*
 * Creates PollInteractor objects from a PollRepository and an IFeedRepository, each kept behind a
 * provider until get() is called. get() resolves both providers and hands the values to
 * newInstance, which invokes the interactor constructor, while create is a static equivalent of
 * the constructor.
 */
package info.raldevex.ko.presentation.main.feed.polls;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.domain.PollRepository;

public final class PollInteractor_Factory implements Factory<PollInteractor> {
  private final Provider<PollRepository> repoProvider;

  private final Provider<IFeedRepository> feedRepoProvider;

  public PollInteractor_Factory(Provider<PollRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    this.repoProvider = repoProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public PollInteractor get() {
    // The poll repository goes first and the feed repository second, matching the PollInteractor
    // constructor.
    return newInstance(repoProvider.get(), feedRepoProvider.get());
  }

  public static PollInteractor_Factory create(Provider<PollRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    return new PollInteractor_Factory(repoProvider, feedRepoProvider);
  }

  public static PollInteractor newInstance(PollRepository repo, IFeedRepository feedRepo) {
    return new PollInteractor(repo, feedRepo);
  }
}
