/*
 * Builds QuestionDetailPresenter objects from three repositories: organization, likes and
 * comments, each from its own provider. get pulls one value from every provider and hands them to
 * newInstance, which calls the presenter constructor. create only wraps the providers, and
 * newInstance can be used without any provider at all.
 */
package info.raldevex.ko.presentation.main.proposals.question;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
  private final Provider<IOrganizationRepository> organizationRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  public QuestionDetailPresenter_Factory(
      Provider<IOrganizationRepository> organizationRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  /**
   * Providers are read on each get call rather than in the constructor, so building the factory
   * fetches no repository and every get asks all three providers again.
   */
  @Override
  public QuestionDetailPresenter get() {
    return newInstance(organizationRepositoryProvider.get(), likesRepositoryProvider.get(), commentsRepositoryProvider.get());
  }

  public static QuestionDetailPresenter_Factory create(
      Provider<IOrganizationRepository> organizationRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider) {
    return new QuestionDetailPresenter_Factory(organizationRepositoryProvider, likesRepositoryProvider, commentsRepositoryProvider);
  }

  /**
   * The argument order must match the presenter constructor: organization, then likes, then
   * comments.
   */
  public static QuestionDetailPresenter newInstance(IOrganizationRepository organizationRepository,
      ILikesRepository likesRepository, ICommentsRepository commentsRepository) {
    return new QuestionDetailPresenter(organizationRepository, likesRepository, commentsRepository);
  }
}
