/*
 * Sets the presenter field of a PollDetailFragment from a provider of PollDetailFragmentPresenter.
 * injectMembers fetches one presenter per call and passes it to injectPresenter, which assigns it
 * directly. The field therefore cannot be private, and the fragment must be injected before it
 * touches the presenter.
 */
package info.raldevex.ko.presentation.main.feed.polls;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PollDetailFragment_MembersInjector implements MembersInjector<PollDetailFragment> {
  private final Provider<PollDetailFragmentPresenter> presenterProvider;

  public PollDetailFragment_MembersInjector(
      Provider<PollDetailFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PollDetailFragment> create(
      Provider<PollDetailFragmentPresenter> presenterProvider) {
    return new PollDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PollDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PollDetailFragment instance,
      PollDetailFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
