/*
 * Dagger factory that builds AuthPagePresenter from a provider of StartRepository.
 */
package info.raldevex.ko.presentation.auth.authphone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.auth.StartRepository;

public final class AuthPagePresenter_Factory implements Factory<AuthPagePresenter> {
  private final Provider<StartRepository> repositoryProvider;

  public AuthPagePresenter_Factory(Provider<StartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthPagePresenter get() {
    // Resolves the repository and constructs a new presenter on every call. The factory keeps no
    // instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static AuthPagePresenter_Factory create(Provider<StartRepository> repositoryProvider) {
    return new AuthPagePresenter_Factory(repositoryProvider);
  }

  /**
   * Builds a presenter directly from a repository the caller already has.
   */
  public static AuthPagePresenter newInstance(StartRepository repository) {
    return new AuthPagePresenter(repository);
  }
}
