/*
 * Dagger factory for WorkListPresenter, which needs only the work map repository and the likes
 * repository. get() resolves both providers on every call and passes them to newInstance, so each
 * call yields a fresh presenter.
 */
package info.raldevex.ko.presentation.works.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.works.IWorkMapRepository;

public final class WorkListPresenter_Factory implements Factory<WorkListPresenter> {
  private final Provider<IWorkMapRepository> repositoryProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  public WorkListPresenter_Factory(Provider<IWorkMapRepository> repositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  @Override
  public WorkListPresenter get() {
    return newInstance(repositoryProvider.get(), likesRepositoryProvider.get());
  }

  /**
   * Only wraps the constructor, and no provider is touched until get().
   */
  public static WorkListPresenter_Factory create(
      Provider<IWorkMapRepository> repositoryProvider,
      Provider<ILikesRepository> likesRepositoryProvider) {
    return new WorkListPresenter_Factory(repositoryProvider, likesRepositoryProvider);
  }

  /**
   * Order matches the presenter constructor: work map repository first, likes repository second.
   */
  public static WorkListPresenter newInstance(IWorkMapRepository repository,
      ILikesRepository likesRepository) {
    return new WorkListPresenter(repository, likesRepository);
  }
}
