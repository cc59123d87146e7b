/*
 * Builds the IProfilePresentable binding by resolving an IProfileInteracting from its provider and
 * passing it to ProfileModule.profilePresentable. It mirrors the interactor factory above:
 * construction only stores references, and each get() resolves the dependency and calls the module
 * again.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.IProfilePresentable;

public final class ProfileModule_ProfilePresentableFactory implements Factory<IProfilePresentable> {
  private final ProfileModule module;

  private final Provider<IProfileInteracting> interactorProvider;

  public ProfileModule_ProfilePresentableFactory(ProfileModule module,
      Provider<IProfileInteracting> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IProfilePresentable get() {
    // The interactor is fetched at this moment, so the presenter receives whatever that provider
    // yields for this particular request.
    return profilePresentable(module, interactorProvider.get());
  }

  public static ProfileModule_ProfilePresentableFactory create(ProfileModule module,
      Provider<IProfileInteracting> interactorProvider) {
    return new ProfileModule_ProfilePresentableFactory(module, interactorProvider);
  }

  public static IProfilePresentable profilePresentable(ProfileModule instance,
      IProfileInteracting interactor) {
    // A null from the module method becomes a NullPointerException here, not a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.profilePresentable(interactor));
  }
}
