/*
 * Fills UploadAvatarDialog's presenter field for Dagger. injectMembers takes a presenter from the
 * provider and assigns it straight to the package-visible field.
 */
package info.raldevex.ko.presentation.main.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadAvatarDialog_MembersInjector
    implements MembersInjector<UploadAvatarDialog> {
  private final Provider<UploadAvatarPresenter> presenterProvider;

  public UploadAvatarDialog_MembersInjector(Provider<UploadAvatarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadAvatarDialog> create(
      Provider<UploadAvatarPresenter> presenterProvider) {
    return new UploadAvatarDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadAvatarDialog instance) {
    // Each injection asks the provider for a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UploadAvatarDialog instance, UploadAvatarPresenter presenter) {
    // Direct field assignment, which is why presenter is not private in the dialog.
    instance.presenter = presenter;
  }
}
