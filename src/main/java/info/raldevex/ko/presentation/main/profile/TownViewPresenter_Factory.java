/*
 * Builds TownViewPresenter instances for Dagger, reading the interactor from its provider.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class TownViewPresenter_Factory implements Factory<TownViewPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public TownViewPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TownViewPresenter get() {
    // Each get call reads the provider again and returns a new presenter.
    return newInstance(interactorProvider.get());
  }

  public static TownViewPresenter_Factory create(Provider<IProfileInteracting> interactorProvider) {
    return new TownViewPresenter_Factory(interactorProvider);
  }

  /**
   * Lets the presenter be built directly without a provider.
   */
  public static TownViewPresenter newInstance(IProfileInteracting interactor) {
    return new TownViewPresenter(interactor);
  }
}
