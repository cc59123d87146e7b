/*
 * Dagger members injector that fills the presenter field of an UnpaymentDetailActivity: create
 * wraps a presenter provider, and injectMembers takes one presenter from it and hands it to
 * injectPresenter, which assigns the field directly.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnpaymentDetailActivity_MembersInjector
    implements MembersInjector<UnpaymentDetailActivity> {
  private final Provider<UnpaymentDetailPresenter> presenterProvider;

  public UnpaymentDetailActivity_MembersInjector(
      Provider<UnpaymentDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnpaymentDetailActivity> create(
      Provider<UnpaymentDetailPresenter> presenterProvider) {
    return new UnpaymentDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnpaymentDetailActivity instance) {
    // The provider is asked again on every call, so whether activities share a presenter depends
    // on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UnpaymentDetailActivity instance, UnpaymentDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
