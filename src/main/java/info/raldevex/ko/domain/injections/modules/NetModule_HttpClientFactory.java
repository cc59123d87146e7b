/*
 * Builds an OkHttpClient by passing a TokenInterceptor into NetModule.httpClient. The interceptor
 * is itself produced from profile storage, so requesting this client first triggers resolution of
 * that chain. The REST client and refresh API factories accept an OkHttpClient of this type.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.token.TokenInterceptor;

import okhttp3.OkHttpClient;

public final class NetModule_HttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<TokenInterceptor> interceptorProvider;

  public NetModule_HttpClientFactory(NetModule module,
      Provider<TokenInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on every get(), and the module call is made only after it has
    // been obtained.
    return httpClient(module, interceptorProvider.get());
  }

  public static NetModule_HttpClientFactory create(NetModule module,
      Provider<TokenInterceptor> interceptorProvider) {
    return new NetModule_HttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient httpClient(NetModule instance, TokenInterceptor interceptor) {
    // A null client from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.httpClient(interceptor));
  }
}
