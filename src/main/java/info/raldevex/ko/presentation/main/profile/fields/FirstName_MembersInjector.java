/*
 * Sets the presenter field of an existing FirstName view. injectMembers takes one presenter from
 * the provider, and injectPresenter assigns it directly.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class FirstName_MembersInjector implements MembersInjector<FirstName> {
  private final Provider<FirstNamePresenter> presenterProvider;

  public FirstName_MembersInjector(Provider<FirstNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstName> create(Provider<FirstNamePresenter> presenterProvider) {
    return new FirstName_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstName instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FirstName instance, FirstNamePresenter presenter) {
    // The field is protected, so this direct write works only because the injector shares the
    // view's package.
    instance.presenter = presenter;
  }
}
