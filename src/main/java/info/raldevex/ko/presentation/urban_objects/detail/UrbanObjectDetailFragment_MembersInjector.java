/*
 * Assigns an UrbanObjectDetailPresenter to an UrbanObjectDetailFragment's presenter field.
 * injectMembers reads one presenter from the provider held since construction and delegates to
 * injectPresenter.
 */
package info.raldevex.ko.presentation.urban_objects.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UrbanObjectDetailFragment_MembersInjector implements MembersInjector<UrbanObjectDetailFragment> {
  private final Provider<UrbanObjectDetailPresenter> presenterProvider;

  public UrbanObjectDetailFragment_MembersInjector(Provider<UrbanObjectDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UrbanObjectDetailFragment> create(Provider<UrbanObjectDetailPresenter> presenterProvider) {
    return new UrbanObjectDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UrbanObjectDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UrbanObjectDetailFragment instance, UrbanObjectDetailPresenter presenter) {
    // A plain assignment with no checks: it overwrites any presenter already set, and it can be
    // called directly with a presenter built elsewhere.
    instance.presenter = presenter;
  }
}
