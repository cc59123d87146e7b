/*
 * Sets the presenter field of an EventFiltersActivity: injectMembers fetches an
 * EventFiltersPresenter from the stored provider and passes it to the static injectPresenter,
 * which writes it straight into the field.
 */
package info.raldevex.ko.presentation.events.filters;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventFiltersActivity_MembersInjector implements MembersInjector<EventFiltersActivity> {
  private final Provider<EventFiltersPresenter> presenterProvider;

  public EventFiltersActivity_MembersInjector(Provider<EventFiltersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventFiltersActivity> create(
      Provider<EventFiltersPresenter> presenterProvider) {
    return new EventFiltersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventFiltersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventFiltersActivity instance,
      EventFiltersPresenter presenter) {
    // This is a plain field write with no check, so a null presenter from the caller is stored as
    // is.
    instance.presenter = presenter;
  }
}
