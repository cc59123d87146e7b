/*
 * Dagger members injector that sets NotifySettingsFragment's presenter field from a provider on
 * each injectMembers call.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotifySettingsFragment_MembersInjector implements MembersInjector<NotifySettingsFragment> {
  private final Provider<INotifySettingsPresenter> presenterProvider;

  public NotifySettingsFragment_MembersInjector(
      Provider<INotifySettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifySettingsFragment> create(
      Provider<INotifySettingsPresenter> presenterProvider) {
    return new NotifySettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotifySettingsFragment instance) {
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotifySettingsFragment instance,
      INotifySettingsPresenter presenter) {
    // A direct field write, which is why the fragment's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
