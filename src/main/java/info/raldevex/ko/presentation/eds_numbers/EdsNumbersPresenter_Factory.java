/*
 * Produces EdsNumbersPresenter objects backed by an IEdsNumbersRepository. get() resolves the
 * repository provider, and newInstance passes the result to the presenter constructor.
 */
package info.raldevex.ko.presentation.eds_numbers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.eds_numbers.IEdsNumbersRepository;

public final class EdsNumbersPresenter_Factory implements Factory<EdsNumbersPresenter> {
  private final Provider<IEdsNumbersRepository> repositoryProvider;

  public EdsNumbersPresenter_Factory(Provider<IEdsNumbersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EdsNumbersPresenter get() {
    // Every call constructs a new presenter and asks the repository provider again, so reusing one
    // presenter needs a provider that caches the result of this factory.
    return newInstance(repositoryProvider.get());
  }

  public static EdsNumbersPresenter_Factory create(
      Provider<IEdsNumbersRepository> repositoryProvider) {
    return new EdsNumbersPresenter_Factory(repositoryProvider);
  }

  public static EdsNumbersPresenter newInstance(IEdsNumbersRepository repository) {
    return new EdsNumbersPresenter(repository);
  }
}
