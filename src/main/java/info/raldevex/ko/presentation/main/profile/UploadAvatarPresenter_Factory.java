/*
 * Builds UploadAvatarPresenter instances for Dagger. Each get call reads the interactor from its
 * provider and returns a new presenter.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class UploadAvatarPresenter_Factory implements Factory<UploadAvatarPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public UploadAvatarPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UploadAvatarPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static UploadAvatarPresenter_Factory create(
      Provider<IProfileInteracting> interactorProvider) {
    // Wraps the given provider in a new factory.
    return new UploadAvatarPresenter_Factory(interactorProvider);
  }

  public static UploadAvatarPresenter newInstance(IProfileInteracting interactor) {
    // Creates a presenter directly from an interactor, with no provider.
    return new UploadAvatarPresenter(interactor);
  }
}
