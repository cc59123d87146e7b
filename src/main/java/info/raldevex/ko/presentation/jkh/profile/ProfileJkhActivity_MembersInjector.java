/*
 * Sets the presenter on a ProfileJkhActivity during Dagger member injection. Every injectMembers
 * call pulls a value from presenterProvider, so whether activities share a presenter depends on
 * that provider's binding.
 */
package info.raldevex.ko.presentation.jkh.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileJkhActivity_MembersInjector implements MembersInjector<ProfileJkhActivity> {
  private final Provider<ProfileJkhPresenter> presenterProvider;

  public ProfileJkhActivity_MembersInjector(Provider<ProfileJkhPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileJkhActivity> create(
      Provider<ProfileJkhPresenter> presenterProvider) {
    return new ProfileJkhActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileJkhActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileJkhActivity instance,
      ProfileJkhPresenter presenter) {
    // This is a plain field write from another class, so the activity's presenter field must not
    // be private.
    instance.presenter = presenter;
  }
}
