/*
 * Makes FavoriteEventsPresenter objects whose only dependency is an IEventsRepository. get reads
 * the repository provider and calls newInstance, which runs the presenter constructor. create
 * offers a static way to build the factory.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class FavoriteEventsPresenter_Factory implements Factory<FavoriteEventsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public FavoriteEventsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public FavoriteEventsPresenter get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static FavoriteEventsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new FavoriteEventsPresenter_Factory(eventsRepositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static FavoriteEventsPresenter newInstance(IEventsRepository eventsRepository) {
    return new FavoriteEventsPresenter(eventsRepository);
  }
}
