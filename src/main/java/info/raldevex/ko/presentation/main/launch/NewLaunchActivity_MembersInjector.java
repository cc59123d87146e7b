/*
 * Injects a LaunchPresenter into NewLaunchActivity.presenter, the same presenter type that
 * LaunchActivity receives. Each injectMembers call takes one instance from the provider and
 * assigns it through injectPresenter.
 */
package info.raldevex.ko.presentation.main.launch;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewLaunchActivity_MembersInjector implements MembersInjector<NewLaunchActivity> {
  private final Provider<LaunchPresenter> presenterProvider;

  public NewLaunchActivity_MembersInjector(Provider<LaunchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewLaunchActivity> create(
      Provider<LaunchPresenter> presenterProvider) {
    return new NewLaunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewLaunchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewLaunchActivity instance, LaunchPresenter presenter) {
    // Direct field write, so the activity's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
