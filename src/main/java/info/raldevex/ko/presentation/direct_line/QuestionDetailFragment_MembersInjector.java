/*
 * Fills the presenter field of a QuestionDetailFragment. injectMembers obtains a
 * QuestionDetailPresenter from the provider held since construction and passes it to
 * injectPresenter for direct assignment.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QuestionDetailFragment_MembersInjector implements MembersInjector<QuestionDetailFragment> {
  private final Provider<QuestionDetailPresenter> presenterProvider;

  public QuestionDetailFragment_MembersInjector(
      Provider<QuestionDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionDetailFragment> create(
      Provider<QuestionDetailPresenter> presenterProvider) {
    return new QuestionDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionDetailFragment instance) {
    // Calling this again replaces any presenter already in the field with the provider's next
    // result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuestionDetailFragment instance,
      QuestionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
