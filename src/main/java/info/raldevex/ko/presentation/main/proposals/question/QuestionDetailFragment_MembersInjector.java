/*
 * Puts a QuestionDetailPresenter into a QuestionDetailFragment's presenter field. create wraps a
 * provider, and injectMembers asks that provider for an instance on each call and passes it to
 * injectPresenter. injectPresenter does the plain field assignment and can also be called directly
 * with a ready presenter.
 */
package info.raldevex.ko.presentation.main.proposals.question;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QuestionDetailFragment_MembersInjector implements MembersInjector<QuestionDetailFragment> {
  private final Provider<QuestionDetailPresenter> presenterProvider;

  public QuestionDetailFragment_MembersInjector(Provider<QuestionDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionDetailFragment> create(
      Provider<QuestionDetailPresenter> presenterProvider) {
    return new QuestionDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuestionDetailFragment instance,
      QuestionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
