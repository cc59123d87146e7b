/*
 * Dagger members injector for the profile activity: it keeps a provider of the root presenter and,
 * when injectMembers runs on an activity, asks the provider for a presenter and writes it into the
 * activity's presenter field.
 */
package info.raldevex.ko.presentation.main.profile.root;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileRootPresenter> presenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfileRootPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileRootPresenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance; the field must be visible
   * from this package for the assignment to compile.
   */
  public static void injectPresenter(ProfileActivity instance, ProfileRootPresenter presenter) {
    instance.presenter = presenter;
  }
}
