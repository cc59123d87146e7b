/*
 * Creates OrganizationDetailPresenter objects from four dependencies: an organization repository,
 * a draft repository, a comments repository and a likes repository. Providers are stored at
 * construction, and get resolves each one on demand. newInstance performs the actual constructor
 * call, so it can also be used with values obtained elsewhere.
 */
package info.raldevex.ko.presentation.organizations.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;

public final class OrganizationDetailPresenter_Factory implements Factory<OrganizationDetailPresenter> {
  /**
   * Supplies the organization repository, which the presenter takes as its first argument, ahead
   * of the draft, comments and likes repositories.
   */
  private final Provider<IOrganizationRepository> repositoryProvider;

  private final Provider<IDraftRepository> draftRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  public OrganizationDetailPresenter_Factory(
      Provider<IOrganizationRepository> repositoryProvider,
      Provider<IDraftRepository> draftRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  @Override
  public OrganizationDetailPresenter get() {
    // All four providers are asked on every call, in field order, before the presenter exists; an
    // exception from any of them ends the call with no presenter.
    return newInstance(repositoryProvider.get(), draftRepositoryProvider.get(), commentsRepositoryProvider.get(), likesRepositoryProvider.get());
  }

  public static OrganizationDetailPresenter_Factory create(
      Provider<IOrganizationRepository> repositoryProvider,
      Provider<IDraftRepository> draftRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    return new OrganizationDetailPresenter_Factory(repositoryProvider, draftRepositoryProvider, commentsRepositoryProvider, likesRepositoryProvider);
  }

  public static OrganizationDetailPresenter newInstance(IOrganizationRepository repository,
      IDraftRepository draftRepository, ICommentsRepository commentsRepository,
      ILikesRepository likesRepository) {
    // Values pass straight through, so a null from a provider reaches the constructor unchanged.
    return new OrganizationDetailPresenter(repository, draftRepository, commentsRepository, likesRepository);
  }
}
