/*
 * Supplies IAuthPagePresentable to Dagger by taking an interactor from its provider and passing it
 * to AuthModule.authPagePresenter. The static create builds the factory, and the static
 * authPagePresenter lets callers run the module method directly, with the same null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.presentation.auth.authphone.IAuthPagePresentable;

import javax.inject.Provider;

public final class AuthModule_AuthPagePresenterFactory
    implements Factory<IAuthPagePresentable> {
  private final AuthModule module;

  private final Provider<IAuthAndRegisterInteracting> interactorProvider;

  public AuthModule_AuthPagePresenterFactory(
      AuthModule module, Provider<IAuthAndRegisterInteracting> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Asks the interactor provider on every call; any reuse comes from that provider's scope or from
   * the module binding, since this factory keeps no instance.
   */
  @Override
  public IAuthPagePresentable get() {
    return authPagePresenter(module, interactorProvider.get());
  }

  public static AuthModule_AuthPagePresenterFactory create(
      AuthModule module, Provider<IAuthAndRegisterInteracting> interactorProvider) {
    return new AuthModule_AuthPagePresenterFactory(module, interactorProvider);
  }

  public static IAuthPagePresentable authPagePresenter(
      AuthModule instance, IAuthAndRegisterInteracting interactor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.authPagePresenter(interactor));
  }
}
