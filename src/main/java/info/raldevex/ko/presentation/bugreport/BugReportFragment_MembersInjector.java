/*
 * Dagger members injector for BugReportFragment, following the same pattern as the activity
 * injector but targeting the bugReportPresenter field. injectMembers resolves the provider once
 * per call, and injectBugReportPresenter writes the result straight into the fragment.
 */
package info.raldevex.ko.presentation.bugreport;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BugReportFragment_MembersInjector implements MembersInjector<BugReportFragment> {
  private final Provider<BugReportPresenter> bugReportPresenterProvider;

  public BugReportFragment_MembersInjector(
      Provider<BugReportPresenter> bugReportPresenterProvider) {
    this.bugReportPresenterProvider = bugReportPresenterProvider;
  }

  public static MembersInjector<BugReportFragment> create(
      Provider<BugReportPresenter> bugReportPresenterProvider) {
    return new BugReportFragment_MembersInjector(bugReportPresenterProvider);
  }

  @Override
  public void injectMembers(BugReportFragment instance) {
    injectBugReportPresenter(instance, bugReportPresenterProvider.get());
  }

  public static void injectBugReportPresenter(BugReportFragment instance,
      BugReportPresenter bugReportPresenter) {
    // The field is written from outside the fragment class, so it has to stay non-private and keep
    // this exact name.
    instance.bugReportPresenter = bugReportPresenter;
  }
}
