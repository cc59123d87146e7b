/*
 * Dagger members injector that fills the presenter field of a WebTextFragment. create wraps a
 * presenter provider, and injectMembers asks that provider for an instance on each call. It then
 * hands the instance to injectPresenter, which writes the field directly.
 */
package info.raldevex.ko.presentation.auth.registration.agreement;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebTextFragment_MembersInjector implements MembersInjector<WebTextFragment> {
  private final Provider<WebTextPresenter> presenterProvider;

  public WebTextFragment_MembersInjector(Provider<WebTextPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebTextFragment> create(
      Provider<WebTextPresenter> presenterProvider) {
    return new WebTextFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebTextFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebTextFragment instance, WebTextPresenter presenter) {
    instance.presenter = presenter;
  }
}
