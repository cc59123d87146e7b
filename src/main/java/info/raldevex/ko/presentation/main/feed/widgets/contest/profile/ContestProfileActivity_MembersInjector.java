/*
 * Puts a ContestProfilePresenter from a provider into the presenter field of a
 * ContestProfileActivity. injectMembers calls the provider's get() on each invocation and passes
 * the result to the static injectPresenter, which does a plain field assignment, so until
 * injection runs the activity's presenter stays null.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContestProfileActivity_MembersInjector implements MembersInjector<ContestProfileActivity> {
  private final Provider<ContestProfilePresenter> presenterProvider;

  public ContestProfileActivity_MembersInjector(
      Provider<ContestProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContestProfileActivity> create(
      Provider<ContestProfilePresenter> presenterProvider) {
    return new ContestProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContestProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContestProfileActivity instance,
      ContestProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
