/*
 * Dagger factory for BugReportPresenter: it holds providers for an IBugReportRepository and an
 * IProfileInteracting, resolves both in get, and forwards them to newInstance, which calls the
 * two-argument constructor.
 */
package info.raldevex.ko.presentation.bugreport;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.bugreport.IBugReportRepository;

public final class BugReportPresenter_Factory implements Factory<BugReportPresenter> {
  private final Provider<IBugReportRepository> repositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  public BugReportPresenter_Factory(Provider<IBugReportRepository> repositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
  }

  @Override
  public BugReportPresenter get() {
    // Each get asks both providers again and returns a new presenter, passing the repository first
    // and the profile interactor second to match the constructor.
    return newInstance(repositoryProvider.get(), profileInteractingProvider.get());
  }

  public static BugReportPresenter_Factory create(
      Provider<IBugReportRepository> repositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    return new BugReportPresenter_Factory(repositoryProvider, profileInteractingProvider);
  }

  /**
   * Static, so a presenter can be built from ready dependencies without creating a factory.
   */
  public static BugReportPresenter newInstance(IBugReportRepository repository,
      IProfileInteracting profileInteracting) {
    return new BugReportPresenter(repository, profileInteracting);
  }
}
