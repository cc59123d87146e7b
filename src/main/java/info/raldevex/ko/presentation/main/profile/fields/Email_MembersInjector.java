/*
 * Sets the presenter field of an existing Email view. injectMembers takes one presenter from the
 * provider, and injectPresenter writes it straight into the field.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class Email_MembersInjector implements MembersInjector<Email> {
  private final Provider<EmailPresenter> presenterProvider;

  public Email_MembersInjector(Provider<EmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Email> create(Provider<EmailPresenter> presenterProvider) {
    return new Email_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Email instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(Email instance, EmailPresenter presenter) {
    // This is a direct assignment, so Email.presenter must stay accessible from this package.
    instance.presenter = presenter;
  }
}
