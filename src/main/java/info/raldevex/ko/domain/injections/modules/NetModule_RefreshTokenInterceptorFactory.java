/*
 * Builds a TokenInterceptor from profile storage and an IRefreshTokenAPI through
 * NetModule.refreshTokenInterceptor. It produces the same type as the plain tokenInterceptor
 * factory but also depends on the refresh API, which in turn needs an OkHttpClient and Gson. The
 * component must therefore resolve the HTTP stack behind the refresh API before this interceptor.
 * Storage is taken first, then the API, and a null result from the module raises a
 * NullPointerException.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.common.rest.IRefreshTokenAPI;
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;
import info.raldevex.ko.domain.repository.token.TokenInterceptor;

public final class NetModule_RefreshTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final NetModule module;

  private final Provider<IProfileStorage> storageProvider;

  private final Provider<IRefreshTokenAPI> apiProvider;

  public NetModule_RefreshTokenInterceptorFactory(NetModule module,
      Provider<IProfileStorage> storageProvider, Provider<IRefreshTokenAPI> apiProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenInterceptor get() {
    // Argument order fixes the lookup order: storage, then the refresh API with its whole client
    // chain.
    return refreshTokenInterceptor(module, storageProvider.get(), apiProvider.get());
  }

  public static NetModule_RefreshTokenInterceptorFactory create(NetModule module,
      Provider<IProfileStorage> storageProvider, Provider<IRefreshTokenAPI> apiProvider) {
    return new NetModule_RefreshTokenInterceptorFactory(module, storageProvider, apiProvider);
  }

  public static TokenInterceptor refreshTokenInterceptor(NetModule instance, IProfileStorage storage,
      IRefreshTokenAPI api) {
    return Preconditions.checkNotNullFromProvides(instance.refreshTokenInterceptor(storage, api));
  }
}
