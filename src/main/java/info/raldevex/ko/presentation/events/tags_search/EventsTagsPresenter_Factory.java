/*
 * Creates EventsTagsPresenter objects for Dagger, the type injected into both the favorite and the
 * search tag activities here. get pulls an IEventsRepository from the stored provider and passes
 * it to newInstance.
 */
package info.raldevex.ko.presentation.events.tags_search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class EventsTagsPresenter_Factory implements Factory<EventsTagsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public EventsTagsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventsTagsPresenter get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static EventsTagsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new EventsTagsPresenter_Factory(eventsRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so it needs no provider and can be used on its own.
   */
  public static EventsTagsPresenter newInstance(IEventsRepository eventsRepository) {
    return new EventsTagsPresenter(eventsRepository);
  }
}
