/*
 * Supplies a second OkHttpClient binding through NetModule.httpClientWithoutInterceptor. Like the
 * httpClient factory, it receives a TokenInterceptor provider and resolves it on each get(). What
 * the module does with that interceptor lives in NetModule. With two producers of OkHttpClient,
 * the component must tell them apart when it wires consumers such as the refresh API factory.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.token.TokenInterceptor;

import okhttp3.OkHttpClient;

public final class NetModule_HttpClientWithoutInterceptorFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<TokenInterceptor> interceptorProvider;

  public NetModule_HttpClientWithoutInterceptorFactory(NetModule module,
      Provider<TokenInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the module runs, so this client still depends on the
    // profile-storage chain behind TokenInterceptor.
    return httpClientWithoutInterceptor(module, interceptorProvider.get());
  }

  public static NetModule_HttpClientWithoutInterceptorFactory create(NetModule module,
      Provider<TokenInterceptor> interceptorProvider) {
    return new NetModule_HttpClientWithoutInterceptorFactory(module, interceptorProvider);
  }

  public static OkHttpClient httpClientWithoutInterceptor(NetModule instance,
      TokenInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.httpClientWithoutInterceptor(interceptor));
  }
}
