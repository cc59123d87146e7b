/*
 * Dagger factory for UnpaymentDetailPresenter: get pulls an IJkhRepository from the provider on
 * each call and passes it to newInstance, which calls the constructor, while create wraps a
 * provider in a new factory.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

public final class UnpaymentDetailPresenter_Factory implements Factory<UnpaymentDetailPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  public UnpaymentDetailPresenter_Factory(Provider<IJkhRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnpaymentDetailPresenter get() {
    // A new presenter is built on every call, and any sharing must come from outside this factory.
    return newInstance(repositoryProvider.get());
  }

  public static UnpaymentDetailPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider) {
    return new UnpaymentDetailPresenter_Factory(repositoryProvider);
  }

  public static UnpaymentDetailPresenter newInstance(IJkhRepository repository) {
    return new UnpaymentDetailPresenter(repository);
  }
}
