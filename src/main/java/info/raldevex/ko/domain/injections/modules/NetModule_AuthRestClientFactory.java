/*
 * Produces the IRestClient bound through NetModule.authRestClient from an OkHttpClient and a Gson
 * instance. It takes the same inputs as the restClient factory. Which OkHttpClient binding is fed
 * in, and how the two clients differ, is settled by the component and NetModule, not here. Each
 * get() resolves the client before the Gson instance and null-checks the module's result.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class NetModule_AuthRestClientFactory implements Factory<IRestClient> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_AuthRestClientFactory(NetModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRestClient get() {
    // Both dependencies are resolved on every call, the HTTP client first, so a failing client
    // lookup means Gson is never requested.
    return authRestClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetModule_AuthRestClientFactory create(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_AuthRestClientFactory(module, clientProvider, gsonProvider);
  }

  public static IRestClient authRestClient(NetModule instance, OkHttpClient client, Gson gson) {
    // Routes the result through checkNotNullFromProvides, turning a null from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authRestClient(client, gson));
  }
}
