/*
 * Adapts RegisterModule's presenter method to Dagger's Factory interface. get fetches an
 * IAuthAndRegisterInteracting from its provider and passes it to the module, which wraps it in a
 * new RegistrationPagePresenter. The factory keeps no state between calls, so each get yields a
 * new presenter unless the component applies a scope.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.presentation.auth.registration.IRegistrationPagePresentable;

import javax.inject.Provider;

public final class RegisterModule_IRegistrationPagePresentableFactory
    implements Factory<IRegistrationPagePresentable> {
  private final RegisterModule module;

  private final Provider<IAuthAndRegisterInteracting> interactorProvider;

  public RegisterModule_IRegistrationPagePresentableFactory(
      RegisterModule module, Provider<IAuthAndRegisterInteracting> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IRegistrationPagePresentable get() {
    // The interactor is resolved only when get runs, so it is not built until a presenter is
    // requested.
    return iRegistrationPagePresentable(module, interactorProvider.get());
  }

  public static RegisterModule_IRegistrationPagePresentableFactory create(
      RegisterModule module, Provider<IAuthAndRegisterInteracting> interactorProvider) {
    return new RegisterModule_IRegistrationPagePresentableFactory(module, interactorProvider);
  }

  public static IRegistrationPagePresentable iRegistrationPagePresentable(
      RegisterModule instance, IAuthAndRegisterInteracting interactor) {
    // The module always returns a new object, so this check passes today; it would throw if the
    // method were changed to return null.
    return Preconditions.checkNotNullFromProvides(
        instance.iRegistrationPagePresentable(interactor));
  }
}
