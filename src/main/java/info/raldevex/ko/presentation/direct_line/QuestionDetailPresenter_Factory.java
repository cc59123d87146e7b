/*
 * Produces QuestionDetailPresenter objects backed by a QuestionRepository. get() resolves the
 * repository provider, and newInstance wraps the result in a new presenter.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.questions.QuestionRepository;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
  private final Provider<QuestionRepository> repositoryProvider;

  public QuestionDetailPresenter_Factory(Provider<QuestionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionDetailPresenter get() {
    // The repository is requested from its provider on every call, so whether it is shared depends
    // on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static QuestionDetailPresenter_Factory create(
      Provider<QuestionRepository> repositoryProvider) {
    return new QuestionDetailPresenter_Factory(repositoryProvider);
  }

  public static QuestionDetailPresenter newInstance(QuestionRepository repository) {
    return new QuestionDetailPresenter(repository);
  }
}
