/*
 * Creates QuestionListPresenter instances around a QuestionRepository. get() pulls the repository
 * from its provider, and newInstance hands it to the presenter constructor.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.questions.QuestionRepository;

public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
  private final Provider<QuestionRepository> repositoryProvider;

  public QuestionListPresenter_Factory(Provider<QuestionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionListPresenter get() {
    // Yields a new presenter on each call.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public static QuestionListPresenter_Factory create(Provider<QuestionRepository> repositoryProvider) {
    return new QuestionListPresenter_Factory(repositoryProvider);
  }

  public static QuestionListPresenter newInstance(QuestionRepository repository) {
    return new QuestionListPresenter(repository);
  }
}
