/*
 * Supplies the OkHttpClient returned by NetModule's provideOkHttpClientWithOutInterceptor. That
 * method takes no arguments, so this factory holds only the module instance and has no providers
 * to resolve.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientWithOutInterceptorFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideOkHttpClientWithOutInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call invokes the module method again; any reuse of one client comes from how the graph
    // wraps this factory.
    return provideOkHttpClientWithOutInterceptor(module);
  }

  public static NetModule_ProvideOkHttpClientWithOutInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideOkHttpClientWithOutInterceptorFactory(module);
  }

  public static OkHttpClient provideOkHttpClientWithOutInterceptor(NetModule instance) {
    // A null result from the module becomes an exception here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientWithOutInterceptor());
  }
}
