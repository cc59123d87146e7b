/*
 * Dagger factory for StreetViewPresenter. get() takes an interactor from the provider for each new
 * presenter, create() wraps a provider, and newInstance() calls the @Inject constructor directly.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class StreetViewPresenter_Factory implements Factory<StreetViewPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public StreetViewPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StreetViewPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static StreetViewPresenter_Factory create(
      Provider<IProfileInteracting> interactorProvider) {
    return new StreetViewPresenter_Factory(interactorProvider);
  }

  public static StreetViewPresenter newInstance(IProfileInteracting interactor) {
    return new StreetViewPresenter(interactor);
  }
}
