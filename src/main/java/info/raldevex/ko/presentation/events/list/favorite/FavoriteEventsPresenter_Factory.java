/*
 * Builds FavoriteEventsPresenter instances for dependency injection. get takes an
 * IEventsRepository from the stored provider and passes it to the static newInstance, which calls
 * the presenter's constructor.
 */
package info.raldevex.ko.presentation.events.list.favorite;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

import javax.inject.Provider;

public final class FavoriteEventsPresenter_Factory implements Factory<FavoriteEventsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public FavoriteEventsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public FavoriteEventsPresenter get() {
    // Every call to get constructs a new presenter, because this factory keeps nothing between
    // calls.
    return newInstance(eventsRepositoryProvider.get());
  }

  public static FavoriteEventsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new FavoriteEventsPresenter_Factory(eventsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build a presenter without any provider.
   */
  public static FavoriteEventsPresenter newInstance(IEventsRepository eventsRepository) {
    return new FavoriteEventsPresenter(eventsRepository);
  }
}
