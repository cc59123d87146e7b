/*
 * Builds MoreEventsPresenter instances for dependency injection. get resolves an IEventsRepository
 * from its provider and passes it to newInstance, which calls the presenter's constructor.
 */
package info.raldevex.ko.presentation.events.list.more;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

import javax.inject.Provider;

public final class MoreEventsPresenter_Factory implements Factory<MoreEventsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public MoreEventsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public MoreEventsPresenter get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static MoreEventsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new MoreEventsPresenter_Factory(eventsRepositoryProvider);
  }

  /**
   * Skips the provider, so callers can build a presenter from a repository they already have.
   */
  public static MoreEventsPresenter newInstance(IEventsRepository eventsRepository) {
    return new MoreEventsPresenter(eventsRepository);
  }
}
