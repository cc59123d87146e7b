/*
 * Dagger factory behind SmsModule's ISmsPresentable binding. It stores the module and two
 * providers, one for the auth-and-register interactor and one for the profile interactor; get
 * resolves both, and the static iSmsPresentable passes them to the module, which builds an
 * SmsPresenter.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.auth.sms.ISmsPresentable;

import javax.inject.Provider;

public final class SmsModule_ISmsPresentableFactory implements Factory<ISmsPresentable> {
  private final SmsModule module;

  private final Provider<IAuthAndRegisterInteracting> iAuthAndRegisterInteractingProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  public SmsModule_ISmsPresentableFactory(SmsModule module,
      Provider<IAuthAndRegisterInteracting> iAuthAndRegisterInteractingProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    this.module = module;
    this.iAuthAndRegisterInteractingProvider = iAuthAndRegisterInteractingProvider;
    this.profileInteractingProvider = profileInteractingProvider;
  }

  @Override
  public ISmsPresentable get() {
    // Java evaluates arguments left to right, so the auth interactor is resolved before the
    // profile one; both are fetched anew on each call, and nothing is cached in this class.
    return iSmsPresentable(module, iAuthAndRegisterInteractingProvider.get(), profileInteractingProvider.get());
  }

  public static SmsModule_ISmsPresentableFactory create(SmsModule module,
      Provider<IAuthAndRegisterInteracting> iAuthAndRegisterInteractingProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    return new SmsModule_ISmsPresentableFactory(module, iAuthAndRegisterInteractingProvider, profileInteractingProvider);
  }

  public static ISmsPresentable iSmsPresentable(SmsModule instance,
      IAuthAndRegisterInteracting iAuthAndRegisterInteracting,
      IProfileInteracting profileInteracting) {
    // A null presenter from the module is rejected with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.iSmsPresentable(iAuthAndRegisterInteracting, profileInteracting));
  }
}
