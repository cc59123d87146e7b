/*
 * Sets the presenter on a TownView. injectMembers takes a TownViewPresenter from the provider and
 * writes it straight into the view's package-visible presenter field, which providePresenter later
 * returns.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.profile.TownViewPresenter;

public final class TownView_MembersInjector implements MembersInjector<TownView> {
  private final Provider<TownViewPresenter> presenterProvider;

  public TownView_MembersInjector(Provider<TownViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TownView> create(Provider<TownViewPresenter> presenterProvider) {
    return new TownView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TownView instance) {
    // Each call fetches a value from the provider again; whether views share a presenter depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TownView instance, TownViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
