/*
 * Produces the general IRestClient through NetModule.restClient from an OkHttpClient and Gson. Its
 * type is the one MediaModule's REST API factory takes as input. Each get() resolves the
 * OkHttpClient, then Gson, then calls the module and rejects a null return.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class NetModule_RestClientFactory implements Factory<IRestClient> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_RestClientFactory(NetModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRestClient get() {
    // Both providers are consulted on every call, so this factory itself never reuses a previously
    // built client.
    return restClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetModule_RestClientFactory create(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_RestClientFactory(module, clientProvider, gsonProvider);
  }

  public static IRestClient restClient(NetModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.restClient(client, gson));
  }
}
