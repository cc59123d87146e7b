/*
 * Provides IRefreshTokenAPI by resolving an OkHttpClient and a Gson and passing them to
 * NetModule's refreshTokenAPI. Which of the module's clients arrives depends on what the graph
 * binds to clientProvider; this factory does not choose.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.IRefreshTokenAPI;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_RefreshTokenAPIFactory implements Factory<IRefreshTokenAPI> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_RefreshTokenAPIFactory(
      NetModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRefreshTokenAPI get() {
    // Both providers are queried on every get, and this factory keeps no instance between calls.
    return refreshTokenAPI(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetModule_RefreshTokenAPIFactory create(
      NetModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_RefreshTokenAPIFactory(module, clientProvider, gsonProvider);
  }

  public static IRefreshTokenAPI refreshTokenAPI(
      NetModule instance, OkHttpClient client, Gson gson) {
    // If refreshTokenAPI returns null, this throws at this point.
    return Preconditions.checkNotNullFromProvides(instance.refreshTokenAPI(client, gson));
  }
}
