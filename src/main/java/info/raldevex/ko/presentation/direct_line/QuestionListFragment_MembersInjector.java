/*
 * Injects a QuestionListPresenter into a QuestionListFragment. injectMembers fetches one from the
 * stored provider, and injectPresenter assigns it to the fragment's presenter field.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QuestionListFragment_MembersInjector implements MembersInjector<QuestionListFragment> {
  private final Provider<QuestionListPresenter> presenterProvider;

  public QuestionListFragment_MembersInjector(Provider<QuestionListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionListFragment> create(
      Provider<QuestionListPresenter> presenterProvider) {
    return new QuestionListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and provider-free, so it can set a presenter built elsewhere; the assignment has no
   * null check.
   */
  public static void injectPresenter(QuestionListFragment instance,
      QuestionListPresenter presenter) {
    instance.presenter = presenter;
  }
}
