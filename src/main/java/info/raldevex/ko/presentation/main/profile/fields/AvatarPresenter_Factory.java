/*
 * Supplies AvatarPresenter objects for dependency injection. get() asks the stored interactor
 * provider for an instance and passes it to newInstance, which calls the presenter constructor.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

@SuppressWarnings("all")
public final class AvatarPresenter_Factory implements Factory<AvatarPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public AvatarPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AvatarPresenter get() {
    // Each call builds a new presenter; whether the interactor is shared depends on what the
    // provider returns.
    return newInstance(interactorProvider.get());
  }

  public static AvatarPresenter_Factory create(Provider<IProfileInteracting> interactorProvider) {
    return new AvatarPresenter_Factory(interactorProvider);
  }

  public static AvatarPresenter newInstance(IProfileInteracting interactor) {
    return new AvatarPresenter(interactor);
  }
}
