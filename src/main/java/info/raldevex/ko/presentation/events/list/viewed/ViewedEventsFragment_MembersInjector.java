/*
 * Sets a ViewedEventsFragment's presenter field from a Dagger provider; injectMembers draws one
 * presenter from the provider per call and routes it through injectPresenter.
 */
package info.raldevex.ko.presentation.events.list.viewed;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewedEventsFragment_MembersInjector
    implements MembersInjector<ViewedEventsFragment> {
  private final Provider<ViewedEventsPresenter> presenterProvider;

  public ViewedEventsFragment_MembersInjector(Provider<ViewedEventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewedEventsFragment> create(
      Provider<ViewedEventsPresenter> presenterProvider) {
    return new ViewedEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewedEventsFragment instance) {
    // Each injection calls get again, so whether fragments share a presenter depends on the
    // provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ViewedEventsFragment instance, ViewedEventsPresenter presenter) {
    instance.presenter = presenter;
  }
}
