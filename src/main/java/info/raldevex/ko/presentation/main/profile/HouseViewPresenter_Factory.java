/*
 * Builds HouseViewPresenter instances for Dagger. get() pulls an IProfileInteracting from the
 * stored provider on every call and passes it to the constructor. The static create and
 * newInstance build the factory or a presenter directly.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class HouseViewPresenter_Factory implements Factory<HouseViewPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public HouseViewPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HouseViewPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static HouseViewPresenter_Factory create(
      Provider<IProfileInteracting> interactorProvider) {
    return new HouseViewPresenter_Factory(interactorProvider);
  }

  public static HouseViewPresenter newInstance(IProfileInteracting interactor) {
    return new HouseViewPresenter(interactor);
  }
}
