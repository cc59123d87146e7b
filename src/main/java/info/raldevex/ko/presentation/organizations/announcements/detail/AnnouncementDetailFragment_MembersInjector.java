/*
 * Gives an AnnouncementDetailFragment its AnnouncementDetailPresenter: the provider passed to
 * create is kept, and each injectMembers call takes one presenter from it and stores it through
 * the static injectPresenter.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AnnouncementDetailFragment_MembersInjector implements MembersInjector<AnnouncementDetailFragment> {
  private final Provider<AnnouncementDetailPresenter> presenterProvider;

  public AnnouncementDetailFragment_MembersInjector(
      Provider<AnnouncementDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnnouncementDetailFragment> create(
      Provider<AnnouncementDetailPresenter> presenterProvider) {
    return new AnnouncementDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called directly with any presenter, since it only assigns the field and performs no
   * lookup or check.
   */
  public static void injectPresenter(AnnouncementDetailFragment instance,
      AnnouncementDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
