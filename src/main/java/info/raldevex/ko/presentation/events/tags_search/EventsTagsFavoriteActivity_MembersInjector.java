/*
 * Sets the presenter field of an EventsTagsFavoriteActivity from a Dagger provider of
 * EventsTagsPresenter, the same presenter type that the tags search activity in this package
 * receives.
 */
package info.raldevex.ko.presentation.events.tags_search;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventsTagsFavoriteActivity_MembersInjector
    implements MembersInjector<EventsTagsFavoriteActivity> {
  private final Provider<EventsTagsPresenter> presenterProvider;

  public EventsTagsFavoriteActivity_MembersInjector(
      Provider<EventsTagsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsTagsFavoriteActivity> create(
      Provider<EventsTagsPresenter> presenterProvider) {
    return new EventsTagsFavoriteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsTagsFavoriteActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EventsTagsFavoriteActivity instance, EventsTagsPresenter presenter) {
    // Plain field write, so the activity's presenter field needs at least package visibility for
    // this to compile.
    instance.presenter = presenter;
  }
}
