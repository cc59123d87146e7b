/*
 * Produces the IAuthRepository binding from three parts: the auth REST API, a ProfileMapper and
 * the profile local storage. get resolves all three from their providers and forwards them to
 * RepositoriesModule's iAuthRepository through the static helper, which also rejects a null
 * result. Nothing is cached, so every get resolves its arguments and calls the module again. The
 * constructor and create take the providers in the same order as the module method's parameters.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.ProfileMapper;
import info.raldevex.ko.domain.repository.auth.IAuthRepository;
import info.raldevex.ko.domain.repository.auth.rest.IAuthRestAPI;
import info.raldevex.ko.domain.repository.localstorage.IProfileLocalStorage;

import javax.inject.Provider;

public final class RepositoriesModule_IAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final RepositoriesModule module;

  private final Provider<IAuthRestAPI> authRestAPIProvider;

  private final Provider<ProfileMapper> mapperProvider;

  private final Provider<IProfileLocalStorage> localStorageProvider;

  public RepositoriesModule_IAuthRepositoryFactory(
      RepositoriesModule module,
      Provider<IAuthRestAPI> authRestAPIProvider,
      Provider<ProfileMapper> mapperProvider,
      Provider<IProfileLocalStorage> localStorageProvider) {
    this.module = module;
    this.authRestAPIProvider = authRestAPIProvider;
    this.mapperProvider = mapperProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public IAuthRepository get() {
    // Providers are called left to right: rest API, then mapper, then storage. If one throws, the
    // later ones are not queried and the module is not called.
    return iAuthRepository(
        module, authRestAPIProvider.get(), mapperProvider.get(), localStorageProvider.get());
  }

  public static RepositoriesModule_IAuthRepositoryFactory create(
      RepositoriesModule module,
      Provider<IAuthRestAPI> authRestAPIProvider,
      Provider<ProfileMapper> mapperProvider,
      Provider<IProfileLocalStorage> localStorageProvider) {
    return new RepositoriesModule_IAuthRepositoryFactory(
        module, authRestAPIProvider, mapperProvider, localStorageProvider);
  }

  public static IAuthRepository iAuthRepository(
      RepositoriesModule instance,
      IAuthRestAPI authRestAPI,
      ProfileMapper mapper,
      IProfileLocalStorage localStorage) {
    // Requires a non-null repository from the module and throws otherwise.
    return Preconditions.checkNotNullFromProvides(
        instance.iAuthRepository(authRestAPI, mapper, localStorage));
  }
}
