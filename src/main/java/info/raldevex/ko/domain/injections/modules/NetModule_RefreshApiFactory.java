/*
 * Creates IRefreshTokenAPI from an OkHttpClient and a Gson instance through NetModule.refreshApi.
 * The API it yields is an input to the refresh-token interceptor factory, so that interceptor
 * cannot be built until this factory's dependencies have been resolved. On each get() the client
 * is taken before Gson, and then the module result is null-checked.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.common.rest.IRefreshTokenAPI;

import okhttp3.OkHttpClient;

public final class NetModule_RefreshApiFactory implements Factory<IRefreshTokenAPI> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_RefreshApiFactory(NetModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRefreshTokenAPI get() {
    // Each call builds a new API object through the module; no instance is remembered between
    // calls.
    return refreshApi(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetModule_RefreshApiFactory create(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_RefreshApiFactory(module, clientProvider, gsonProvider);
  }

  public static IRefreshTokenAPI refreshApi(NetModule instance, OkHttpClient client, Gson gson) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // interceptor.
    return Preconditions.checkNotNullFromProvides(instance.refreshApi(client, gson));
  }
}
