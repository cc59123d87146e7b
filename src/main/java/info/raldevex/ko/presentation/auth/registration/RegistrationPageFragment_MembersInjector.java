/*
 * Dagger members injector that sets the presenter field of a RegistrationPageFragment to a
 * RegistrationPagePresenter obtained from its provider.
 */
package info.raldevex.ko.presentation.auth.registration;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegistrationPageFragment_MembersInjector implements MembersInjector<RegistrationPageFragment> {
  private final Provider<RegistrationPagePresenter> presenterProvider;

  public RegistrationPageFragment_MembersInjector(
      Provider<RegistrationPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationPageFragment> create(
      Provider<RegistrationPagePresenter> presenterProvider) {
    return new RegistrationPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationPageFragment instance) {
    // Each injection asks the provider again. Whether the fragment shares a presenter with others
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so RegistrationPageFragment.presenter must not be private.
   */
  public static void injectPresenter(RegistrationPageFragment instance,
      RegistrationPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
