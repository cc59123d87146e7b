/*
 * Creates a TokenInterceptor from IProfileStorage alone through NetModule.tokenInterceptor. The
 * resulting type is what both OkHttpClient factories request. Storage is resolved on every get(),
 * and the module result passes through checkNotNullFromProvides.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;
import info.raldevex.ko.domain.repository.token.TokenInterceptor;

public final class NetModule_TokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final NetModule module;

  private final Provider<IProfileStorage> storageProvider;

  public NetModule_TokenInterceptorFactory(NetModule module,
      Provider<IProfileStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public TokenInterceptor get() {
    // Storage is obtained first; the module method runs only once it is available.
    return tokenInterceptor(module, storageProvider.get());
  }

  public static NetModule_TokenInterceptorFactory create(NetModule module,
      Provider<IProfileStorage> storageProvider) {
    return new NetModule_TokenInterceptorFactory(module, storageProvider);
  }

  public static TokenInterceptor tokenInterceptor(NetModule instance, IProfileStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.tokenInterceptor(storage));
  }
}
