/*
 * Supplies an IPetitionRestApi from an IRestClient. get pulls the client from the stored provider
 * and hands it to petitionRestApi. petitionRestApi asks the RestModules module for the API and
 * throws a NullPointerException when the module returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_PetitionRestApiFactory implements Factory<IPetitionRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_PetitionRestApiFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IPetitionRestApi get() {
    // Each get call fetches a client and asks the module anew, because no result is kept.
    return petitionRestApi(module, restClientProvider.get());
  }

  public static RestModules_PetitionRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_PetitionRestApiFactory(module, restClientProvider);
  }

  public static IPetitionRestApi petitionRestApi(RestModules instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.petitionRestApi(client));
  }
}
