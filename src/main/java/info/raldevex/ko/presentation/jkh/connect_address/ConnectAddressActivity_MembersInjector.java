/*
 * Sets the presenter field of a ConnectAddressActivity. injectMembers asks the provider for a
 * value on each call and passes it to the static injectPresenter.
 */
package info.raldevex.ko.presentation.jkh.connect_address;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConnectAddressActivity_MembersInjector implements MembersInjector<ConnectAddressActivity> {
  private final Provider<ConnectAddressPresenter> presenterProvider;

  public ConnectAddressActivity_MembersInjector(Provider<ConnectAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectAddressActivity> create(
      Provider<ConnectAddressPresenter> presenterProvider) {
    return new ConnectAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConnectAddressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConnectAddressActivity instance,
      ConnectAddressPresenter presenter) {
    // A direct field write, so the presenter field must be visible to this package and not
    // private.
    instance.presenter = presenter;
  }
}
