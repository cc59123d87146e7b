/*
 * Dagger members injector for ProfileFragment. injectMembers takes a fresh value from the provider
 * on each call, and injectPresenter writes it straight into the fragment's package-private
 * presenter field.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  private final Provider<IProfilePresentable> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<IProfilePresentable> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<IProfilePresentable> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance, IProfilePresentable presenter) {
    instance.presenter = presenter;
  }
}
