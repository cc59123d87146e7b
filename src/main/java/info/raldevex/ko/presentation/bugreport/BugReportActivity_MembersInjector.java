/*
 * Dagger members injector for BugReportActivity: injectMembers obtains a BugReportPresenter from
 * the stored provider and passes it to injectPresenter, which assigns it to the activity's
 * presenter field, so that field cannot be private.
 */
package info.raldevex.ko.presentation.bugreport;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BugReportActivity_MembersInjector implements MembersInjector<BugReportActivity> {
  private final Provider<BugReportPresenter> presenterProvider;

  public BugReportActivity_MembersInjector(Provider<BugReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BugReportActivity> create(
      Provider<BugReportPresenter> presenterProvider) {
    return new BugReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BugReportActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BugReportActivity instance,
      BugReportPresenter presenter) {
    // Plain field assignment; any presenter the activity already held is overwritten.
    instance.presenter = presenter;
  }
}
