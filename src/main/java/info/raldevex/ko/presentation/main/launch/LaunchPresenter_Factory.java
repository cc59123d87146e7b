/*
 * Supplies LaunchPresenter instances to Dagger. It holds five providers: launch repository,
 * profile interactor, feed repository, JKH repository and filters repository. get resolves every
 * provider on each call and passes the results to newInstance. newInstance calls the presenter
 * constructor with the same arguments in the same order.
 */
package info.raldevex.ko.presentation.main.launch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.launch.LaunchRepository;
import info.raldevex.ko.presentation.filters.repository.FiltersRepository;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<LaunchRepository> launchRepositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  private final Provider<IFeedRepository> feedRepositoryProvider;

  private final Provider<IJkhRepository> jkhRepositoryProvider;

  private final Provider<FiltersRepository> filtersProvider;

  public LaunchPresenter_Factory(Provider<LaunchRepository> launchRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<FiltersRepository> filtersProvider) {
    this.launchRepositoryProvider = launchRepositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.jkhRepositoryProvider = jkhRepositoryProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public LaunchPresenter get() {
    // All five dependencies are fetched afresh per get(). Unscoped bindings therefore give each
    // presenter its own repositories, while scoped ones are shared.
    return newInstance(launchRepositoryProvider.get(), profileInteractingProvider.get(), feedRepositoryProvider.get(), jkhRepositoryProvider.get(), filtersProvider.get());
  }

  /**
   * Static builder used in place of the public constructor. The parameter order mirrors the fields
   * and must line up with newInstance.
   */
  public static LaunchPresenter_Factory create(Provider<LaunchRepository> launchRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<FiltersRepository> filtersProvider) {
    return new LaunchPresenter_Factory(launchRepositoryProvider, profileInteractingProvider, feedRepositoryProvider, jkhRepositoryProvider, filtersProvider);
  }

  /**
   * Direct construction path that bypasses providers. If the LaunchPresenter constructor gains or
   * reorders parameters, this method, get() and create must all change together.
   */
  public static LaunchPresenter newInstance(LaunchRepository launchRepository,
      IProfileInteracting profileInteractor, IFeedRepository feedRepository,
      IJkhRepository jkhRepository, FiltersRepository filtersRepository) {
    return new LaunchPresenter(launchRepository, profileInteractor, feedRepository, jkhRepository, filtersRepository);
  }
}
