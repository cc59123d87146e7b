/*
 * Creates WorkArchiveListPresenter objects from an IWorkMapRepository and an ILikesRepository. get
 * pulls one of each from the stored providers and hands them to newInstance, which calls the
 * constructor. create is a static wrapper around the constructor, and neither of them queries the
 * providers.
 */
package info.raldevex.ko.presentation.works.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.works.IWorkMapRepository;

public final class WorkArchiveListPresenter_Factory implements Factory<WorkArchiveListPresenter> {
  private final Provider<IWorkMapRepository> workMapRepositoryProvider;
  private final Provider<ILikesRepository> likesRepositoryProvider;

  public WorkArchiveListPresenter_Factory(Provider<IWorkMapRepository> workMapRepositoryProvider, Provider<ILikesRepository> likesRepositoryProvider) {
    this.workMapRepositoryProvider = workMapRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  @Override
  public WorkArchiveListPresenter get() {
    // The work map provider is queried before the likes provider, following Java's left-to-right
    // argument evaluation; an exception from either one stops construction.
    return newInstance(workMapRepositoryProvider.get(), likesRepositoryProvider.get());
  }

  public static WorkArchiveListPresenter_Factory create(Provider<IWorkMapRepository> workMapRepositoryProvider, Provider<ILikesRepository> likesRepositoryProvider) {
    return new WorkArchiveListPresenter_Factory(workMapRepositoryProvider, likesRepositoryProvider);
  }

  public static WorkArchiveListPresenter newInstance(IWorkMapRepository workMapRepository, ILikesRepository likesRepository) {
    return new WorkArchiveListPresenter(workMapRepository, likesRepository);
  }
}
