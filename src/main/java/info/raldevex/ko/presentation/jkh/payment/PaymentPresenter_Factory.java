/*
 * Builds PaymentPresenter objects for Dagger by taking a repository and a Boolean PublishSubject
 * from their providers and passing them to the constructor. get resolves both values again on
 * every call. create only wraps the providers, and newInstance builds a presenter from values that
 * are already at hand.
 */
package info.raldevex.ko.presentation.jkh.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public PaymentPresenter_Factory(Provider<IJkhRepository> repositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public PaymentPresenter get() {
    // The arguments follow the constructor's order: repository first, then the filter-state
    // subject.
    return newInstance(repositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static PaymentPresenter_Factory create(Provider<IJkhRepository> repositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new PaymentPresenter_Factory(repositoryProvider, subjectFilterStateProvider);
  }

  /**
   * Calling newInstance directly bypasses the providers, so the caller decides which repository
   * and subject instances the presenter shares.
   */
  public static PaymentPresenter newInstance(IJkhRepository repository,
      PublishSubject<Boolean> subjectFilterState) {
    return new PaymentPresenter(repository, subjectFilterState);
  }
}
