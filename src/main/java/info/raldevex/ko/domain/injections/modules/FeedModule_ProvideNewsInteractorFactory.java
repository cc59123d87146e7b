/*
 * Supplies INewsInteractor instances. The code takes a news repository and a feed repository from
 * their providers and passes both to FeedModule.provideNewsInteractor. The instance get() path is
 * the one used for injection and resolves both dependencies on every call. The static
 * provideNewsInteractor does the module call and the null check for callers that already hold
 * concrete repositories.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.news.INewsInteractor;
import info.raldevex.ko.presentation.main.feed.news.INewsRepository;

public final class FeedModule_ProvideNewsInteractorFactory implements Factory<INewsInteractor> {
  private final FeedModule module;

  private final Provider<INewsRepository> repoProvider;

  private final Provider<IFeedRepository> feedRepoProvider;

  public FeedModule_ProvideNewsInteractorFactory(
      FeedModule module,
      Provider<INewsRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public INewsInteractor get() {
    // Java evaluates arguments left to right, so the news repository provider is asked before the
    // feed repository provider. Nothing is cached here, so each get() calls the module method
    // again.
    return provideNewsInteractor(module, repoProvider.get(), feedRepoProvider.get());
  }

  public static FeedModule_ProvideNewsInteractorFactory create(
      FeedModule module,
      Provider<INewsRepository> repoProvider,
      Provider<IFeedRepository> feedRepoProvider) {
    return new FeedModule_ProvideNewsInteractorFactory(module, repoProvider, feedRepoProvider);
  }

  public static INewsInteractor provideNewsInteractor(
      FeedModule instance, INewsRepository repo, IFeedRepository feedRepo) {
    // If the module method returns null, this throws NullPointerException, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNewsInteractor(repo, feedRepo));
  }
}
