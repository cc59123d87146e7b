/*
 * Dagger factory for ProfilePresenter. get() takes an interactor from the provider and calls the
 * @Inject constructor, create() wraps a provider, and newInstance() builds the presenter directly
 * from a given interactor.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<IProfileInteracting> profileInteractorProvider;

  public ProfilePresenter_Factory(Provider<IProfileInteracting> profileInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(profileInteractorProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<IProfileInteracting> profileInteractorProvider) {
    return new ProfilePresenter_Factory(profileInteractorProvider);
  }

  public static ProfilePresenter newInstance(IProfileInteracting profileInteractor) {
    return new ProfilePresenter(profileInteractor);
  }
}
