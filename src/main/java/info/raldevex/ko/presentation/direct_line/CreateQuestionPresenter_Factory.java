/*
 * Builds CreateQuestionPresenter objects from two providers, a question repository and a profile
 * interactor. get() resolves both and passes them to newInstance, which calls the presenter's
 * constructor with the repository first.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.questions.QuestionRepository;

public final class CreateQuestionPresenter_Factory implements Factory<CreateQuestionPresenter> {
  private final Provider<QuestionRepository> repositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  public CreateQuestionPresenter_Factory(Provider<QuestionRepository> repositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
  }

  @Override
  public CreateQuestionPresenter get() {
    // Both dependencies are fetched on every call, repository first, and newInstance uses new, so
    // each call yields a separate presenter.
    return newInstance(repositoryProvider.get(), profileInteractingProvider.get());
  }

  public static CreateQuestionPresenter_Factory create(
      Provider<QuestionRepository> repositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    return new CreateQuestionPresenter_Factory(repositoryProvider, profileInteractingProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold both dependencies.
   */
  public static CreateQuestionPresenter newInstance(QuestionRepository repository,
      IProfileInteracting profileInteracting) {
    return new CreateQuestionPresenter(repository, profileInteracting);
  }
}
