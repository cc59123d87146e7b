/*
 * Fills the presenter field of a FavoriteEventsFragment. injectMembers gets a
 * FavoriteEventsPresenter from the provider given to the constructor or to create, then passes it
 * to the static injectPresenter, which assigns it.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FavoriteEventsFragment_MembersInjector implements MembersInjector<FavoriteEventsFragment> {
  private final Provider<FavoriteEventsPresenter> presenterProvider;

  public FavoriteEventsFragment_MembersInjector(
      Provider<FavoriteEventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteEventsFragment> create(
      Provider<FavoriteEventsPresenter> presenterProvider) {
    return new FavoriteEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteEventsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FavoriteEventsFragment instance,
      FavoriteEventsPresenter presenter) {
    // Direct assignment, so the field holds exactly the object passed in, null included.
    instance.presenter = presenter;
  }
}
