/*
 * Builds EventsSearchPresenter objects for Dagger by taking an IEventsRepository from the stored
 * provider on each get call and passing it to newInstance, which calls the presenter constructor.
 */
package info.raldevex.ko.presentation.events.word_search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class EventsSearchPresenter_Factory implements Factory<EventsSearchPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public EventsSearchPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventsSearchPresenter get() {
    // No caching here: two get calls make two presenters, each built with whatever repository the
    // provider returns.
    return newInstance(eventsRepositoryProvider.get());
  }

  public static EventsSearchPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new EventsSearchPresenter_Factory(eventsRepositoryProvider);
  }

  public static EventsSearchPresenter newInstance(IEventsRepository eventsRepository) {
    return new EventsSearchPresenter(eventsRepository);
  }
}
