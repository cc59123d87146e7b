/*
 * Builds ConfirmAddressPresenter for Dagger. get() pulls an IJkhRepository from its provider and
 * hands it to newInstance, which calls the constructor, so every get() returns a new presenter.
 */
package info.raldevex.ko.presentation.jkh.confirm_address;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

public final class ConfirmAddressPresenter_Factory implements Factory<ConfirmAddressPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  public ConfirmAddressPresenter_Factory(Provider<IJkhRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmAddressPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConfirmAddressPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider) {
    return new ConfirmAddressPresenter_Factory(repositoryProvider);
  }

  /**
   * Static so that a presenter can be built from a repository without a factory instance.
   */
  public static ConfirmAddressPresenter newInstance(IJkhRepository repository) {
    return new ConfirmAddressPresenter(repository);
  }
}
