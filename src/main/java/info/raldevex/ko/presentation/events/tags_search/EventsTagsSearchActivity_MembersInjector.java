/*
 * Sets an EventsTagsSearchActivity's presenter field from a Dagger provider: injectMembers
 * requests an EventsTagsPresenter on each call and hands it to injectPresenter.
 */
package info.raldevex.ko.presentation.events.tags_search;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventsTagsSearchActivity_MembersInjector
    implements MembersInjector<EventsTagsSearchActivity> {
  private final Provider<EventsTagsPresenter> presenterProvider;

  public EventsTagsSearchActivity_MembersInjector(Provider<EventsTagsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsTagsSearchActivity> create(
      Provider<EventsTagsPresenter> presenterProvider) {
    return new EventsTagsSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsTagsSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be assigned to an activity without building this injector; the write
   * needs a field visible within this package.
   */
  public static void injectPresenter(
      EventsTagsSearchActivity instance, EventsTagsPresenter presenter) {
    instance.presenter = presenter;
  }
}
