/*
 * Dagger factory that builds an EventSharerMaker through AppModule, passing it the events
 * repository drawn from a provider.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.presentation.screenshotDetector.EventSharerMaker;

public final class AppModule_EventSharerMakerFactory implements Factory<EventSharerMaker> {
  private final AppModule module;

  /**
   * Resolved lazily: the repository is fetched only when get runs, not when the factory is built.
   */
  private final Provider<IEventsRepository> eventRepositoryProvider;

  public AppModule_EventSharerMakerFactory(AppModule module,
      Provider<IEventsRepository> eventRepositoryProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventSharerMaker get() {
    // Each call fetches the repository and returns the new EventSharerMaker that the module
    // builds.
    return eventSharerMaker(module, eventRepositoryProvider.get());
  }

  public static AppModule_EventSharerMakerFactory create(AppModule module,
      Provider<IEventsRepository> eventRepositoryProvider) {
    return new AppModule_EventSharerMakerFactory(module, eventRepositoryProvider);
  }

  public static EventSharerMaker eventSharerMaker(AppModule instance,
      IEventsRepository eventRepository) {
    // A null from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.eventSharerMaker(eventRepository));
  }
}
