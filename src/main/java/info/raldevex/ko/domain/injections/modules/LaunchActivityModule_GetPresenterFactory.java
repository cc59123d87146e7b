/*
 * Dagger factory for ILaunchPresenter that holds one provider for each parameter of
 * LaunchActivityModule.getPresenter. On get it asks each of the five providers for a value, in the
 * order interactor, profile, feed, jkh, filters, and passes them to the module method. The static
 * create and getPresenter helpers mirror the constructor and the module call, and the result is
 * null-checked.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.launch.ILaunchInteractor;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.presentation.filters.IFilterInteractor;
import info.raldevex.ko.presentation.main.ILaunchPresenter;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

import javax.inject.Provider;

public final class LaunchActivityModule_GetPresenterFactory
    implements Factory<ILaunchPresenter> {
  private final LaunchActivityModule module;

  private final Provider<ILaunchInteractor> interactorProvider;

  /**
   * Feeds the module parameter named profileRepo; only the position ties the two together.
   */
  private final Provider<IProfileInteracting> profileInteractingProvider;

  private final Provider<IFeedRepository> feedRepositoryProvider;

  private final Provider<IJkhRepository> jkhRepositoryProvider;

  /**
   * Feeds the module parameter named filterInteracting, matched by position despite the different
   * name.
   */
  private final Provider<IFilterInteractor> filtersProvider;

  public LaunchActivityModule_GetPresenterFactory(
      LaunchActivityModule module,
      Provider<ILaunchInteractor> interactorProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<IFilterInteractor> filtersProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.jkhRepositoryProvider = jkhRepositoryProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public ILaunchPresenter get() {
    // Java evaluates these provider calls left to right, so dependencies are resolved in parameter
    // order, and a provider that throws stops the later ones from running.
    return getPresenter(module, interactorProvider.get(), profileInteractingProvider.get(), feedRepositoryProvider.get(), jkhRepositoryProvider.get(), filtersProvider.get());
  }

  public static LaunchActivityModule_GetPresenterFactory create(
      LaunchActivityModule module,
      Provider<ILaunchInteractor> interactorProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<IFilterInteractor> filtersProvider) {
    // Providers are passed positionally, so swapping two of the same-typed slots here would be
    // caught only if their types differ.
    return new LaunchActivityModule_GetPresenterFactory(module, interactorProvider, profileInteractingProvider, feedRepositoryProvider, jkhRepositoryProvider, filtersProvider);
  }

  public static ILaunchPresenter getPresenter(
      LaunchActivityModule instance,
      ILaunchInteractor launchInteractor,
      IProfileInteracting profileRepo,
      IFeedRepository feedRepository,
      IJkhRepository jkhRepository,
      IFilterInteractor filterInteracting) {
    // A null from the module method becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getPresenter(launchInteractor, profileRepo, feedRepository, jkhRepository, filterInteracting));
  }
}
