/*
 * Produces ChoiceEntityAddressPresenter instances for Dagger. get() resolves the repository
 * provider and passes the result to newInstance, which simply invokes the constructor, so each
 * call yields a separate presenter.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

public final class ChoiceEntityAddressPresenter_Factory implements Factory<ChoiceEntityAddressPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  public ChoiceEntityAddressPresenter_Factory(Provider<IJkhRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChoiceEntityAddressPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChoiceEntityAddressPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider) {
    return new ChoiceEntityAddressPresenter_Factory(repositoryProvider);
  }

  public static ChoiceEntityAddressPresenter newInstance(IJkhRepository repository) {
    return new ChoiceEntityAddressPresenter(repository);
  }
}
