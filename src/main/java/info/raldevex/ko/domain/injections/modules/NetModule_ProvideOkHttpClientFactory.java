/*
 * Supplies an OkHttpClient to the Dagger graph by calling NetModule's provideOkHttpClient with a
 * TokenInterceptor. get fetches the interceptor from its provider and routes the call through the
 * static provideOkHttpClient, which direct callers can also use. Nothing is cached here, so each
 * get asks the module again.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.token.TokenInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(
      NetModule module, Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched when get runs, not at construction, so creating this factory does
    // not build an interceptor.
    return provideOkHttpClient(module, tokenInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module, Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, tokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetModule instance, TokenInterceptor tokenInterceptor) {
    // checkNotNullFromProvides throws if the module method returns null, so a null client fails
    // here and not later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(tokenInterceptor));
  }
}
