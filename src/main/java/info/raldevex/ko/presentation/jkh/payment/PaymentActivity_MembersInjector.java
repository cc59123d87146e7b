/*
 * Sets the presenter on a PaymentActivity during Dagger member injection. Each injectMembers call
 * asks the provider for a presenter, so whether activities get the same instance depends on how
 * the provider is bound.
 */
package info.raldevex.ko.presentation.jkh.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentActivity_MembersInjector(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This assigns the field directly from another class, so the activity's presenter field must not
   * be private.
   */
  public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
