/*
 * Builds TagEventsPresenter objects for Dagger: create stores the repository provider, and each
 * get call asks it for an IEventsRepository and passes that to newInstance, which calls the
 * presenter constructor.
 */
package info.raldevex.ko.presentation.events.list.tags;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class TagEventsPresenter_Factory implements Factory<TagEventsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public TagEventsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public TagEventsPresenter get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static TagEventsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new TagEventsPresenter_Factory(eventsRepositoryProvider);
  }

  /**
   * Static so callers can build a presenter from a repository they already hold, without going
   * through a provider.
   */
  public static TagEventsPresenter newInstance(IEventsRepository eventsRepository) {
    return new TagEventsPresenter(eventsRepository);
  }
}
