/*
 * Puts a presenter into a FavoriteEventsFragment. injectMembers takes a presenter from the stored
 * provider and passes it to the static injectPresenter, which sets the fragment's field.
 */
package info.raldevex.ko.presentation.events.list.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteEventsFragment_MembersInjector implements MembersInjector<FavoriteEventsFragment> {
  private final Provider<FavoriteEventsPresenter> presenterProvider;

  public FavoriteEventsFragment_MembersInjector(Provider<FavoriteEventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteEventsFragment> create(Provider<FavoriteEventsPresenter> presenterProvider) {
    return new FavoriteEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteEventsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FavoriteEventsFragment instance,
      FavoriteEventsPresenter presenter) {
    // This writes the field directly, so presenter cannot be private and must be visible from this
    // package.
    instance.presenter = presenter;
  }
}
