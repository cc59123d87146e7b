/*
 * Injects an AnnouncementListPresenter into an AnnouncementListFragment: injectMembers obtains a
 * presenter from the stored provider on every call and delegates to injectPresenter, which writes
 * it into the fragment's field.
 */
package info.raldevex.ko.presentation.organizations.announcements;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AnnouncementListFragment_MembersInjector implements MembersInjector<AnnouncementListFragment> {
  private final Provider<AnnouncementListPresenter> presenterProvider;

  public AnnouncementListFragment_MembersInjector(
      Provider<AnnouncementListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnnouncementListFragment> create(
      Provider<AnnouncementListPresenter> presenterProvider) {
    return new AnnouncementListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AnnouncementListFragment instance,
      AnnouncementListPresenter presenter) {
    // Overwrites the field without checking for null, so the field must be reachable from this
    // package.
    instance.presenter = presenter;
  }
}
