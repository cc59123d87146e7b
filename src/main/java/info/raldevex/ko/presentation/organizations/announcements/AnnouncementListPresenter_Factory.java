/*
 * Supplies AnnouncementListPresenter objects built around an announcement repository: get asks the
 * held provider for the repository and passes it to newInstance, which calls the constructor,
 * while create is the static way to wrap a provider.
 */
package info.raldevex.ko.presentation.organizations.announcements;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository;

public final class AnnouncementListPresenter_Factory implements Factory<AnnouncementListPresenter> {
  private final Provider<IAnnouncementRepository> repositoryProvider;

  public AnnouncementListPresenter_Factory(
      Provider<IAnnouncementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnnouncementListPresenter get() {
    // A new presenter is constructed on each call; whether the repository is shared between
    // presenters depends on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static AnnouncementListPresenter_Factory create(
      Provider<IAnnouncementRepository> repositoryProvider) {
    return new AnnouncementListPresenter_Factory(repositoryProvider);
  }

  public static AnnouncementListPresenter newInstance(IAnnouncementRepository repository) {
    return new AnnouncementListPresenter(repository);
  }
}
