/*
 * Sets the presenter field on a DirectLineActivity. injectMembers asks the stored provider for a
 * DirectLinePresenter and delegates to injectPresenter, which assigns it with no checks.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DirectLineActivity_MembersInjector implements MembersInjector<DirectLineActivity> {
  private final Provider<DirectLinePresenter> presenterProvider;

  public DirectLineActivity_MembersInjector(Provider<DirectLinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectLineActivity> create(
      Provider<DirectLinePresenter> presenterProvider) {
    return new DirectLineActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DirectLineActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be injected directly; a null presenter is stored
   * as is.
   */
  public static void injectPresenter(DirectLineActivity instance, DirectLinePresenter presenter) {
    instance.presenter = presenter;
  }
}
