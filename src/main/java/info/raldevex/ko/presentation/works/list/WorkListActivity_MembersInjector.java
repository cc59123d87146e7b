/*
 * Dagger members injector for WorkListActivity: injectMembers takes one WorkListPresenter from the
 * stored provider and assigns it to the activity's presenter field.
 */
package info.raldevex.ko.presentation.works.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkListActivity_MembersInjector
    implements MembersInjector<WorkListActivity> {
  private final Provider<WorkListPresenter> presenterProvider;

  public WorkListActivity_MembersInjector(
      Provider<WorkListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkListActivity> create(
      Provider<WorkListPresenter> presenterProvider) {
    return new WorkListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct field assignment, so WorkListActivity.presenter must not be private. It can
   * also be called on its own with a ready presenter.
   */
  public static void injectPresenter(WorkListActivity instance,
      WorkListPresenter presenter) {
    instance.presenter = presenter;
  }
}
