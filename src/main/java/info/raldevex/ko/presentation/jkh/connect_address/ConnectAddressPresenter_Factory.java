/*
 * Creates ConnectAddressPresenter objects for Dagger from two providers: a repository and a
 * PublishSubject of Boolean filter state. Each get() reads both providers and passes the results
 * to newInstance in the constructor's order, repository first.
 */
package info.raldevex.ko.presentation.jkh.connect_address;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ConnectAddressPresenter_Factory implements Factory<ConnectAddressPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  /**
   * The factory only forwards whatever subject this provider returns. Sharing one subject between
   * presenters and other subscribers depends entirely on how that binding is provided.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public ConnectAddressPresenter_Factory(Provider<IJkhRepository> repositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public ConnectAddressPresenter get() {
    return newInstance(repositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static ConnectAddressPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new ConnectAddressPresenter_Factory(repositoryProvider, subjectFilterStateProvider);
  }

  public static ConnectAddressPresenter newInstance(IJkhRepository repository,
      PublishSubject<Boolean> subjectFilterState) {
    return new ConnectAddressPresenter(repository, subjectFilterState);
  }
}
