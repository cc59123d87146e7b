/*
 * Dagger factory that creates a new NotifySettingsPresenter on each get, taking the interactor
 * from its provider.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class NotifySettingsPresenter_Factory implements Factory<NotifySettingsPresenter> {
  private final Provider<IProfileInteracting> profileInteractingProvider;

  public NotifySettingsPresenter_Factory(
      Provider<IProfileInteracting> profileInteractingProvider) {
    this.profileInteractingProvider = profileInteractingProvider;
  }

  @Override
  public NotifySettingsPresenter get() {
    // Each call builds a fresh presenter and asks the provider again for the interactor.
    return newInstance(profileInteractingProvider.get());
  }

  public static NotifySettingsPresenter_Factory create(
      Provider<IProfileInteracting> profileInteractingProvider) {
    return new NotifySettingsPresenter_Factory(profileInteractingProvider);
  }

  /**
   * Static, so a caller that already has an interactor can build the presenter without a provider.
   */
  public static NotifySettingsPresenter newInstance(IProfileInteracting profileInteracting) {
    return new NotifySettingsPresenter(profileInteracting);
  }
}
