/*
 * Dagger members injector that sets the presenter field of an AuthPhoneFragment to an
 * AuthPagePresenter from its provider.
 */
package info.raldevex.ko.presentation.auth.authphone;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
  private final Provider<AuthPagePresenter> presenterProvider;

  public AuthPhoneFragment_MembersInjector(Provider<AuthPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthPhoneFragment> create(
      Provider<AuthPagePresenter> presenterProvider) {
    return new AuthPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthPhoneFragment instance) {
    // The provider is queried once per injection. Injecting the same fragment twice replaces the
    // earlier presenter reference.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so AuthPhoneFragment.presenter must not be private.
   */
  public static void injectPresenter(AuthPhoneFragment instance, AuthPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
