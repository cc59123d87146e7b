/*
 * Dagger members injector that sets LaunchActivity's presenter field. It asks the provider for a
 * value on each injectMembers call and writes that value straight into the field.
 */
package info.raldevex.ko.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes","KotlinInternal","KotlinInternalInJava"})
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<ILaunchPresenter> presenterProvider;

  public LaunchActivity_MembersInjector(Provider<ILaunchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<ILaunchPresenter> presenterProvider) {
    return new LaunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LaunchActivity instance, ILaunchPresenter presenter) {
    // A direct field write, which works because presenter is package-private in this same package.
    instance.presenter = presenter;
  }
}
