/*
 * Puts an EventDetailPresenter into an EventDetailFragment's presenter field: injectMembers takes
 * a presenter from the stored provider and hands it to the static injectPresenter, which does the
 * assignment.
 */
package info.raldevex.ko.presentation.events.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<EventDetailPresenter> presenterProvider;

  public EventDetailFragment_MembersInjector(Provider<EventDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<EventDetailPresenter> presenterProvider) {
    return new EventDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventDetailFragment instance,
      EventDetailPresenter presenter) {
    // This is a plain field write with no check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
