/*
 * Builds EventsWithParamsPresenter objects from an IEventsRepository: get asks the stored provider
 * for a repository and forwards it to newInstance, which invokes the presenter constructor.
 */
package info.raldevex.ko.presentation.events.list.events_with_params;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class EventsWithParamsPresenter_Factory implements Factory<EventsWithParamsPresenter> {
  /**
   * Held as a provider, so the repository is fetched on each get call rather than once when the
   * factory is made.
   */
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public EventsWithParamsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventsWithParamsPresenter get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static EventsWithParamsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new EventsWithParamsPresenter_Factory(eventsRepositoryProvider);
  }

  public static EventsWithParamsPresenter newInstance(IEventsRepository eventsRepository) {
    return new EventsWithParamsPresenter(eventsRepository);
  }
}
