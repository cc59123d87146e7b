/*
 * Dagger member injector for LastName. Each injectMembers call takes one presenter from the
 * provider and assigns it to the view's presenter field through the static injectPresenter.
 * Callers can also use injectPresenter to set a presenter by hand.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LastName_MembersInjector implements MembersInjector<LastName> {
  private final Provider<LastNamePresenter> presenterProvider;

  public LastName_MembersInjector(Provider<LastNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LastName> create(Provider<LastNamePresenter> presenterProvider) {
    return new LastName_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LastName instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LastName instance, LastNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
