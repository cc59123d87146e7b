/*
 * Fills the presenter field of a ConfirmAddressActivity for Dagger. Each injectMembers call takes
 * a fresh get() from the provider, so whether activities share a presenter is up to that provider.
 */
package info.raldevex.ko.presentation.jkh.confirm_address;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmAddressActivity_MembersInjector implements MembersInjector<ConfirmAddressActivity> {
  private final Provider<ConfirmAddressPresenter> presenterProvider;

  public ConfirmAddressActivity_MembersInjector(Provider<ConfirmAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmAddressActivity> create(
      Provider<ConfirmAddressPresenter> presenterProvider) {
    return new ConfirmAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmAddressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmAddressActivity instance,
      ConfirmAddressPresenter presenter) {
    // The field is assigned directly, so it has to stay non-private and in this package.
    instance.presenter = presenter;
  }
}
