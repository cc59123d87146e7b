/*
 * Gives an EventsFragment its EventsPresenter: injectMembers pulls a presenter from the stored
 * provider and passes it to the static injectPresenter, which sets the fragment's presenter field.
 */
package info.raldevex.ko.presentation.events.list.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<EventsPresenter> presenterProvider;

  public EventsFragment_MembersInjector(Provider<EventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<EventsPresenter> presenterProvider) {
    return new EventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // The provider is consulted on each call, not once at construction.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventsFragment instance, EventsPresenter presenter) {
    instance.presenter = presenter;
  }
}
