/*
 * Supplies ILaunchInteractor to Dagger by taking an ILaunchRepository from its provider and
 * calling LaunchActivityModule.getInteractor with it. Both the instance get and the static
 * getInteractor helper null-check the result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.launch.ILaunchInteractor;
import info.raldevex.ko.domain.repository.launch.ILaunchRepository;

import javax.inject.Provider;

public final class LaunchActivityModule_GetInteractorFactory
    implements Factory<ILaunchInteractor> {
  private final LaunchActivityModule module;

  private final Provider<ILaunchRepository> repositoryProvider;

  public LaunchActivityModule_GetInteractorFactory(
      LaunchActivityModule module, Provider<ILaunchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ILaunchInteractor get() {
    // The repository is resolved afresh on each call; this factory caches neither it nor the
    // interactor.
    return getInteractor(module, repositoryProvider.get());
  }

  public static LaunchActivityModule_GetInteractorFactory create(
      LaunchActivityModule module, Provider<ILaunchRepository> repositoryProvider) {
    return new LaunchActivityModule_GetInteractorFactory(module, repositoryProvider);
  }

  public static ILaunchInteractor getInteractor(
      LaunchActivityModule instance, ILaunchRepository launchRepository) {
    // Rejects a null module result with NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getInteractor(launchRepository));
  }
}
