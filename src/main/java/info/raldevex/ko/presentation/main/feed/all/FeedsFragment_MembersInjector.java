/*
 * Sets the presenter field of a FeedsFragment from a stored FeedsPresenter provider. injectMembers
 * resolves the provider once per call and delegates to the static injectPresenter, which writes
 * the field directly.
 */
package info.raldevex.ko.presentation.main.feed.all;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  private final Provider<FeedsPresenter> presenterProvider;

  public FeedsFragment_MembersInjector(Provider<FeedsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedsFragment> create(
      Provider<FeedsPresenter> presenterProvider) {
    return new FeedsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without a provider.
   */
  public static void injectPresenter(FeedsFragment instance, FeedsPresenter presenter) {
    instance.presenter = presenter;
  }
}
