/*
 * Creates DirectLinePresenter instances from a profile repository provider and a feed REST API
 * provider. get() resolves each provider once per call, and newInstance passes the results to the
 * constructor, repository first.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi;

public final class DirectLinePresenter_Factory implements Factory<DirectLinePresenter> {
  private final Provider<IProfileRepository> repositoryProvider;

  private final Provider<IFeedRestApi> restProvider;

  public DirectLinePresenter_Factory(Provider<IProfileRepository> repositoryProvider,
      Provider<IFeedRestApi> restProvider) {
    this.repositoryProvider = repositoryProvider;
    this.restProvider = restProvider;
  }

  @Override
  public DirectLinePresenter get() {
    // Each call builds a new presenter; the providers decide whether the repository and API
    // objects are shared.
    return newInstance(repositoryProvider.get(), restProvider.get());
  }

  public static DirectLinePresenter_Factory create(Provider<IProfileRepository> repositoryProvider,
      Provider<IFeedRestApi> restProvider) {
    return new DirectLinePresenter_Factory(repositoryProvider, restProvider);
  }

  /**
   * Usable without any provider when both dependencies are already at hand.
   */
  public static DirectLinePresenter newInstance(IProfileRepository repository, IFeedRestApi rest) {
    return new DirectLinePresenter(repository, rest);
  }
}
