/*
 * Injects an EventsWithParamsPresenter into an EventsWithParamsFragment. The injector keeps a
 * provider, and injectMembers draws one presenter from it. The static injectPresenter then writes
 * that presenter into the fragment's presenter field, which must be reachable from this package.
 */
package info.raldevex.ko.presentation.events.list.events_with_params;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventsWithParamsFragment_MembersInjector implements MembersInjector<EventsWithParamsFragment> {
  private final Provider<EventsWithParamsPresenter> presenterProvider;

  public EventsWithParamsFragment_MembersInjector(
      Provider<EventsWithParamsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsWithParamsFragment> create(
      Provider<EventsWithParamsPresenter> presenterProvider) {
    return new EventsWithParamsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsWithParamsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own to set a presenter that was obtained without the provider.
   */
  public static void injectPresenter(EventsWithParamsFragment instance,
      EventsWithParamsPresenter presenter) {
    instance.presenter = presenter;
  }
}
