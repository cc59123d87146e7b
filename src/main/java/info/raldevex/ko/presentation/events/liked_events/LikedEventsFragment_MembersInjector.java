/*
 * Supplies a LikedEventsFragment with its LikedEventsPresenter: injectMembers takes one presenter
 * from the stored provider and hands it to the static injectPresenter, which assigns it to the
 * fragment's presenter field.
 */
package info.raldevex.ko.presentation.events.liked_events;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LikedEventsFragment_MembersInjector implements MembersInjector<LikedEventsFragment> {
  private final Provider<LikedEventsPresenter> presenterProvider;

  public LikedEventsFragment_MembersInjector(
      Provider<LikedEventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LikedEventsFragment> create(
      Provider<LikedEventsPresenter> presenterProvider) {
    return new LikedEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LikedEventsFragment instance) {
    // The provider is asked again on every injectMembers call, so injecting the same fragment
    // twice overwrites the field with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LikedEventsFragment instance,
      LikedEventsPresenter presenter) {
    instance.presenter = presenter;
  }
}
