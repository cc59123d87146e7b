/*
 * Dagger factory for WebTextPresenter: get pulls an ITextInteracting from the stored provider and
 * passes it to newInstance, which calls the presenter constructor.
 */
package info.raldevex.ko.presentation.auth.registration.agreement;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.agreement.ITextInteracting;

public final class WebTextPresenter_Factory implements Factory<WebTextPresenter> {
  private final Provider<ITextInteracting> interactorProvider;

  public WebTextPresenter_Factory(Provider<ITextInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebTextPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static WebTextPresenter_Factory create(Provider<ITextInteracting> interactorProvider) {
    return new WebTextPresenter_Factory(interactorProvider);
  }

  /**
   * Static, so a presenter can be built from an interactor already in hand without going through a
   * provider.
   */
  public static WebTextPresenter newInstance(ITextInteracting interactor) {
    return new WebTextPresenter(interactor);
  }
}
