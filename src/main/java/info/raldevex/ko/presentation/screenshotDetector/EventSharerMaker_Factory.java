/*
 * Builds EventSharerMaker instances for Dagger. get asks the stored provider for an
 * IEventsRepository and passes it to newInstance, which calls the constructor; create is a static
 * alternative to the public constructor.
 */
package info.raldevex.ko.presentation.screenshotDetector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class EventSharerMaker_Factory implements Factory<EventSharerMaker> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public EventSharerMaker_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventSharerMaker get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static EventSharerMaker_Factory create(Provider<IEventsRepository> eventsRepositoryProvider) {
    return new EventSharerMaker_Factory(eventsRepositoryProvider);
  }

  /**
   * Needs no provider, so it can be called when a repository is already at hand.
   */
  public static EventSharerMaker newInstance(IEventsRepository eventsRepository) {
    return new EventSharerMaker(eventsRepository);
  }
}
