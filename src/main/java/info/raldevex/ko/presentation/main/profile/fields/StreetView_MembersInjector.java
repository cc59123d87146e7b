/*
 * Sets the presenter on a StreetView. injectMembers takes a StreetViewPresenter from the provider
 * and assigns it directly to the view's package-visible presenter field, the field that
 * providePresenter returns.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.profile.StreetViewPresenter;

public final class StreetView_MembersInjector implements MembersInjector<StreetView> {
  private final Provider<StreetViewPresenter> presenterProvider;

  public StreetView_MembersInjector(Provider<StreetViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StreetView> create(Provider<StreetViewPresenter> presenterProvider
      ) {
    return new StreetView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StreetView instance) {
    // The view's inject() reaches this step through the field component; it fetches a fresh value
    // from the provider each time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StreetView instance, StreetViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
