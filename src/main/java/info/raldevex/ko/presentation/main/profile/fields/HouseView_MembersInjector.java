/*
 * Dagger member injector that fills a HouseView's presenter field. Each injectMembers call takes
 * one presenter from the provider given at construction and passes it to the static
 * injectPresenter, which assigns the field directly. That direct assignment works because the
 * field can be reached from this package.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.profile.HouseViewPresenter;

public final class HouseView_MembersInjector implements MembersInjector<HouseView> {
  private final Provider<HouseViewPresenter> presenterProvider;

  public HouseView_MembersInjector(Provider<HouseViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HouseView> create(Provider<HouseViewPresenter> presenterProvider) {
    return new HouseView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HouseView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HouseView instance, HouseViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
