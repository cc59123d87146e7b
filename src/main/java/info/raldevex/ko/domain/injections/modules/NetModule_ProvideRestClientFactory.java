/*
 * Builds the IRestClient binding. get pulls an OkHttpClient and a Gson from their providers and
 * hands both to NetModule's provideRestClient through the static helper, which callers that
 * already hold the arguments can use directly. Each get resolves both dependencies anew and calls
 * the module again.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class NetModule_ProvideRestClientFactory implements Factory<IRestClient> {
  private final NetModule module;

  /**
   * Whichever OkHttpClient binding the graph wires in here is the client the rest client is built
   * on.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRestClientFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRestClient get() {
    // Arguments are resolved left to right, client first and then Gson; if either provider throws,
    // the module is never called.
    return provideRestClient(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideRestClientFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRestClientFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static IRestClient provideRestClient(
      NetModule instance, OkHttpClient okHttpClient, Gson gson) {
    // The module's rest client must be non-null, otherwise this throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRestClient(okHttpClient, gson));
  }
}
