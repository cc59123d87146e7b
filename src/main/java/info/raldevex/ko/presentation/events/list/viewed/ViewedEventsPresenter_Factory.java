/*
 * Supplies ViewedEventsPresenter objects to Dagger: the factory holds a repository provider, and
 * get fetches an IEventsRepository from it and hands it to newInstance, which runs the presenter
 * constructor.
 */
package info.raldevex.ko.presentation.events.list.viewed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;

public final class ViewedEventsPresenter_Factory implements Factory<ViewedEventsPresenter> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  public ViewedEventsPresenter_Factory(Provider<IEventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public ViewedEventsPresenter get() {
    // The repository is fetched on every get call rather than cached in this factory.
    return newInstance(eventsRepositoryProvider.get());
  }

  public static ViewedEventsPresenter_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider) {
    return new ViewedEventsPresenter_Factory(eventsRepositoryProvider);
  }

  public static ViewedEventsPresenter newInstance(IEventsRepository eventsRepository) {
    return new ViewedEventsPresenter(eventsRepository);
  }
}
