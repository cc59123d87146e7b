/*
 * Sets the presenter field of a FeedFilterActivity from a stored provider. injectMembers asks the
 * provider for a presenter and passes it to the static injectPresenter, which can also be called
 * directly with a presenter built elsewhere.
 */
package info.raldevex.ko.presentation.main.feed.filters;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedFilterActivity_MembersInjector implements MembersInjector<FeedFilterActivity> {
  private final Provider<FeedFilterPresenter> presenterProvider;

  public FeedFilterActivity_MembersInjector(Provider<FeedFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFilterActivity> create(
      Provider<FeedFilterPresenter> presenterProvider) {
    return new FeedFilterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedFilterActivity instance, FeedFilterPresenter presenter) {
    // Plain field write from this class, so presenter cannot be private in the activity.
    instance.presenter = presenter;
  }
}
