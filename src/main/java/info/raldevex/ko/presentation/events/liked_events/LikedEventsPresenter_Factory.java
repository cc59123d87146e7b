/*
 * Produces LikedEventsPresenter objects that depend only on an IEventsRepository. get pulls a
 * repository from the stored provider and passes it to newInstance, which calls the presenter
 * constructor. create is a static shorthand for building the factory.
 */
package info.raldevex.ko.presentation.events.liked_events;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class LikedEventsPresenter_Factory implements Factory<LikedEventsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public LikedEventsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public LikedEventsPresenter get() {
    // Each get call constructs a new presenter.
    return newInstance(eventsRepositoryProvider.get());
  }

  public static LikedEventsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new LikedEventsPresenter_Factory(eventsRepositoryProvider);
  }

  public static LikedEventsPresenter newInstance(IEventsRepository eventsRepository) {
    return new LikedEventsPresenter(eventsRepository);
  }
}
