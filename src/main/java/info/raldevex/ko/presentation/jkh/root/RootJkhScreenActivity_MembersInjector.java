/*
 * Sets the presenter on a RootJkhScreenActivity during Dagger member injection. Each injectMembers
 * call takes a fresh value from presenterProvider, and the provider's binding decides whether
 * different activities receive the same presenter.
 */
package info.raldevex.ko.presentation.jkh.root;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RootJkhScreenActivity_MembersInjector implements MembersInjector<RootJkhScreenActivity> {
  private final Provider<RootJkhScreenPresenter> presenterProvider;

  public RootJkhScreenActivity_MembersInjector(Provider<RootJkhScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RootJkhScreenActivity> create(
      Provider<RootJkhScreenPresenter> presenterProvider) {
    return new RootJkhScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RootJkhScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RootJkhScreenActivity instance,
      RootJkhScreenPresenter presenter) {
    // The field is assigned directly from this class, so the activity's presenter field must not
    // be private.
    instance.presenter = presenter;
  }
}
