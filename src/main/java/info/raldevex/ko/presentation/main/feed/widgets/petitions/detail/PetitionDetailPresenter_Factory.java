/*
 * Builds PetitionDetailPresenter instances for Dagger from three providers: a petition repository,
 * a comments repository and a likes repository. create stores the providers. get resolves all
 * three on each call and passes them to newInstance, which calls the presenter constructor.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.petitions.IPetitionRepository;
import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;

public final class PetitionDetailPresenter_Factory implements Factory<PetitionDetailPresenter> {
  private final Provider<IPetitionRepository> repositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  public PetitionDetailPresenter_Factory(Provider<IPetitionRepository> repositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  @Override
  public PetitionDetailPresenter get() {
    // Every get() resolves each provider anew, so unscoped repositories produce fresh instances
    // per presenter. The argument order must match newInstance: petition, comments, likes.
    return newInstance(repositoryProvider.get(), commentsRepositoryProvider.get(), likesRepositoryProvider.get());
  }

  public static PetitionDetailPresenter_Factory create(
      Provider<IPetitionRepository> repositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    return new PetitionDetailPresenter_Factory(repositoryProvider, commentsRepositoryProvider, likesRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three repositories;
   * any constructor change must be mirrored here.
   */
  public static PetitionDetailPresenter newInstance(IPetitionRepository repository,
      ICommentsRepository commentsRepository, ILikesRepository likesRepository) {
    return new PetitionDetailPresenter(repository, commentsRepository, likesRepository);
  }
}
