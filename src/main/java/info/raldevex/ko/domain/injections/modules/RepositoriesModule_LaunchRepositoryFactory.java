/*
 * Produces ILaunchRepository by combining launch local storage, the launch REST API and a
 * StatisticsMapper through RepositoriesModule's launchRepository. get resolves the three providers
 * and passes them to the static launchRepository helper, which calls the module and rejects null.
 * The order here is storage, API, mapper, which differs from the auth repository factory; the
 * constructor, create and the module call all use this same order.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.StatisticsMapper;
import info.raldevex.ko.domain.repository.launch.ILaunchRepository;
import info.raldevex.ko.domain.repository.launch.rest.ILaunchRestAPI;
import info.raldevex.ko.domain.repository.localstorage.ILaunchLocalStorage;

import javax.inject.Provider;

public final class RepositoriesModule_LaunchRepositoryFactory
    implements Factory<ILaunchRepository> {
  private final RepositoriesModule module;

  private final Provider<ILaunchLocalStorage> localStorageProvider;

  private final Provider<ILaunchRestAPI> restAPIProvider;

  private final Provider<StatisticsMapper> mapperProvider;

  public RepositoriesModule_LaunchRepositoryFactory(
      RepositoriesModule module,
      Provider<ILaunchLocalStorage> localStorageProvider,
      Provider<ILaunchRestAPI> restAPIProvider,
      Provider<StatisticsMapper> mapperProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.restAPIProvider = restAPIProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ILaunchRepository get() {
    // Each get queries storage first, then the API, then the mapper. A failure in one stops the
    // rest and skips the module call.
    return launchRepository(
        module, localStorageProvider.get(), restAPIProvider.get(), mapperProvider.get());
  }

  public static RepositoriesModule_LaunchRepositoryFactory create(
      RepositoriesModule module,
      Provider<ILaunchLocalStorage> localStorageProvider,
      Provider<ILaunchRestAPI> restAPIProvider,
      Provider<StatisticsMapper> mapperProvider) {
    return new RepositoriesModule_LaunchRepositoryFactory(
        module, localStorageProvider, restAPIProvider, mapperProvider);
  }

  public static ILaunchRepository launchRepository(
      RepositoriesModule instance,
      ILaunchLocalStorage localStorage,
      ILaunchRestAPI launchRestAPI,
      StatisticsMapper mapper) {
    // A null from the module's launchRepository becomes an exception here.
    return Preconditions.checkNotNullFromProvides(
        instance.launchRepository(localStorage, launchRestAPI, mapper));
  }
}
