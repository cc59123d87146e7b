/*
 * Sets an EventsSearchFragment's presenter field from a Dagger provider; create wraps the
 * provider, and injectMembers fetches a presenter per call and passes it to injectPresenter.
 */
package info.raldevex.ko.presentation.events.word_search;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventsSearchFragment_MembersInjector implements MembersInjector<EventsSearchFragment> {
  private final Provider<EventsSearchPresenter> presenterProvider;

  public EventsSearchFragment_MembersInjector(Provider<EventsSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsSearchFragment> create(
      Provider<EventsSearchPresenter> presenterProvider) {
    return new EventsSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventsSearchFragment instance, EventsSearchPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must stay non-private within
    // this package.
    instance.presenter = presenter;
  }
}
