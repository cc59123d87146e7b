/*
 * Builds the IAnnouncementRepository binding by resolving an IAnnouncementRestApi and passing it
 * to RepositoriesModule.announcementRepository. The constructor and create() only store the module
 * and provider. Each get() resolves the REST API, calls the module and checks the result for null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository;
import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi;

public final class RepositoriesModule_AnnouncementRepositoryFactory implements Factory<IAnnouncementRepository> {
  private final RepositoriesModule module;

  private final Provider<IAnnouncementRestApi> restProvider;

  public RepositoriesModule_AnnouncementRepositoryFactory(RepositoriesModule module,
      Provider<IAnnouncementRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IAnnouncementRepository get() {
    // The REST API is fetched from its provider on each call. Whether callers share one repository
    // depends on the component's handling of this binding, because this factory stores none.
    return announcementRepository(module, restProvider.get());
  }

  public static RepositoriesModule_AnnouncementRepositoryFactory create(RepositoriesModule module,
      Provider<IAnnouncementRestApi> restProvider) {
    return new RepositoriesModule_AnnouncementRepositoryFactory(module, restProvider);
  }

  public static IAnnouncementRepository announcementRepository(RepositoriesModule instance,
      IAnnouncementRestApi rest) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.announcementRepository(rest));
  }
}
