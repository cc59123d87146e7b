/*
 * Dagger members injector for AuthPageFragment: injectMembers takes a value from the provider on
 * each call and hands it to the static setter. The setter writes authPagePresenter directly, so
 * that field must stay non-private.
 */
package info.raldevex.ko.presentation.auth.authphone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPageFragment_MembersInjector implements MembersInjector<AuthPageFragment> {
  private final Provider<IAuthPagePresentable> authPagePresenterProvider;

  public AuthPageFragment_MembersInjector(
      Provider<IAuthPagePresentable> authPagePresenterProvider) {
    this.authPagePresenterProvider = authPagePresenterProvider;
  }

  public static MembersInjector<AuthPageFragment> create(
      Provider<IAuthPagePresentable> authPagePresenterProvider) {
    return new AuthPageFragment_MembersInjector(authPagePresenterProvider);
  }

  @Override
  public void injectMembers(AuthPageFragment instance) {
    injectAuthPagePresenter(instance, authPagePresenterProvider.get());
  }

  public static void injectAuthPagePresenter(AuthPageFragment instance,
      IAuthPagePresentable authPagePresenter) {
    instance.authPagePresenter = authPagePresenter;
  }
}
