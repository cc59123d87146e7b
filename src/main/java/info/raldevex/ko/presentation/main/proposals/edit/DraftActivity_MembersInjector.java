/*
 * Dagger members injector for DraftActivity: injectMembers takes a presenter from the provider and
 * writes it into the activity's presenter field.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DraftActivity_MembersInjector implements MembersInjector<DraftActivity> {
  private final Provider<DraftActivityPresenter> presenterProvider;

  public DraftActivity_MembersInjector(Provider<DraftActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DraftActivity> create(
      Provider<DraftActivityPresenter> presenterProvider) {
    return new DraftActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DraftActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DraftActivity instance,
      DraftActivityPresenter presenter) {
    // A direct field write, which needs the field to stay non-private and in this package.
    instance.presenter = presenter;
  }
}
