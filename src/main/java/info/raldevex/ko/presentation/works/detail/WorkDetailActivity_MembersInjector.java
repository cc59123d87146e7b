/*
 * Dagger members injector for WorkDetailActivity: it keeps a provider of WorkDetailPresenter and,
 * on injectMembers, takes one presenter from it and writes it into the activity's presenter field.
 */
package info.raldevex.ko.presentation.works.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkDetailActivity_MembersInjector
    implements MembersInjector<WorkDetailActivity> {
  private final Provider<WorkDetailPresenter> presenterProvider;

  public WorkDetailActivity_MembersInjector(
      Provider<WorkDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkDetailActivity> create(
      Provider<WorkDetailPresenter> presenterProvider) {
    return new WorkDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is assigned directly, so presenter must stay non-private in WorkDetailActivity.
   */
  public static void injectPresenter(WorkDetailActivity instance,
      WorkDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
