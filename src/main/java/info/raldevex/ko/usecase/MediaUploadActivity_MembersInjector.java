/*
 * Dagger members injector for MediaUploadActivity: injectMembers takes one MediaUploadPresenter
 * from the stored provider and places it in the activity's presenter field through
 * injectPresenter.
 */
package info.raldevex.ko.usecase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MediaUploadActivity_MembersInjector
    implements MembersInjector<MediaUploadActivity> {
  private final Provider<MediaUploadPresenter> presenterProvider;

  public MediaUploadActivity_MembersInjector(
      Provider<MediaUploadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaUploadActivity> create(
      Provider<MediaUploadPresenter> presenterProvider) {
    return new MediaUploadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MediaUploadActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain field assignment, so presenter must be non-private in MediaUploadActivity.
   * Until this runs, the field keeps its default value unless the activity sets it itself.
   */
  public static void injectPresenter(MediaUploadActivity instance,
      MediaUploadPresenter presenter) {
    instance.presenter = presenter;
  }
}
