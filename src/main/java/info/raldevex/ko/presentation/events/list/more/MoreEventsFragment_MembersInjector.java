/*
 * Puts a presenter into a MoreEventsFragment. injectMembers takes a presenter from the stored
 * provider and hands it to injectPresenter, which writes the fragment's field directly.
 */
package info.raldevex.ko.presentation.events.list.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreEventsFragment_MembersInjector implements MembersInjector<MoreEventsFragment> {
  private final Provider<MoreEventsPresenter> presenterProvider;

  public MoreEventsFragment_MembersInjector(Provider<MoreEventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreEventsFragment> create(Provider<MoreEventsPresenter> presenterProvider) {
    return new MoreEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreEventsFragment instance) {
    // The provider is queried once per injection. Two fragments share a presenter only if the
    // provider returns the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoreEventsFragment instance,
      MoreEventsPresenter presenter) {
    instance.presenter = presenter;
  }
}
