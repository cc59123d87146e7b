/*
 * Supplies IPollInteractor instances. The code pulls a PollRepository and an IFeedRepository from
 * their providers and passes both to FeedModule.providePollInteractor. The poll repository is
 * requested by its concrete class, not an interface, so the graph must bind PollRepository itself.
 * get() resolves dependencies on every call, and the static providePollInteractor serves callers
 * that already hold both repositories.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.domain.PollRepository;
import info.raldevex.ko.presentation.main.feed.polls.IPollInteractor;

public final class FeedModule_ProvidePollInteractorFactory implements Factory<IPollInteractor> {
  private final FeedModule module;

  private final Provider<PollRepository> repoProvider;

  private final Provider<IFeedRepository> feedRepoProvider;

  public FeedModule_ProvidePollInteractorFactory(
      FeedModule module,
      Provider<PollRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public IPollInteractor get() {
    // The poll repository provider is queried first, in argument order. No result is kept, so each
    // get() goes back to the module.
    return providePollInteractor(module, repoProvider.get(), feedRepoProvider.get());
  }

  public static FeedModule_ProvidePollInteractorFactory create(
      FeedModule module,
      Provider<PollRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    return new FeedModule_ProvidePollInteractorFactory(module, repoProvider, feedRepoProvider);
  }

  public static IPollInteractor providePollInteractor(
      FeedModule instance, PollRepository repo, IFeedRepository feedRepo) {
    // A null interactor from the module raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providePollInteractor(repo, feedRepo));
  }
}
