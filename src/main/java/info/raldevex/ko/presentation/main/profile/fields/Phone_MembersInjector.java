/*
 * Sets the presenter on a Phone instance. injectMembers takes a PhonePresenter from the provider
 * and writes it straight into the instance's package-visible presenter field.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Phone_MembersInjector implements MembersInjector<Phone> {
  private final Provider<PhonePresenter> presenterProvider;

  public Phone_MembersInjector(Provider<PhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Phone> create(Provider<PhonePresenter> presenterProvider) {
    return new Phone_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Phone instance) {
    // Each injection asks the provider again, so two Phone instances get whatever the provider's
    // scope hands out.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(Phone instance, PhonePresenter presenter) {
    instance.presenter = presenter;
  }
}
