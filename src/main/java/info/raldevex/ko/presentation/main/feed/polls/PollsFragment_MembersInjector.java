/*
 * Assigns a PollsListPresenter obtained from a provider to the presenter field of a PollsFragment.
 * injectMembers reads the provider once per call and delegates to injectPresenter, which callers
 * can also use directly with a presenter they already hold.
 */
package info.raldevex.ko.presentation.main.feed.polls;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PollsFragment_MembersInjector implements MembersInjector<PollsFragment> {
  private final Provider<PollsListPresenter> presenterProvider;

  public PollsFragment_MembersInjector(Provider<PollsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PollsFragment> create(
      Provider<PollsListPresenter> presenterProvider) {
    return new PollsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PollsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PollsFragment instance, PollsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
