/*
 * Dagger member injector for Patronymic. Each injectMembers call takes a presenter from the
 * provider and assigns it to the view's presenter field through the static injectPresenter. That
 * direct assignment depends on the field being accessible from this package.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Patronymic_MembersInjector implements MembersInjector<Patronymic> {
  private final Provider<PatronymicPresenter> presenterProvider;

  public Patronymic_MembersInjector(Provider<PatronymicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Patronymic> create(Provider<PatronymicPresenter> presenterProvider) {
    return new Patronymic_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Patronymic instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(Patronymic instance, PatronymicPresenter presenter) {
    instance.presenter = presenter;
  }
}
