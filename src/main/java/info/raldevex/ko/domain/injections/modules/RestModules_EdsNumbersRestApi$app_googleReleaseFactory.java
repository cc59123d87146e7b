/*
 * Supplies an IEdsNumbersRestApi from an IRestClient. get fetches the client from the stored
 * provider and passes it to edsNumbersRestApi$app_googleRelease. That method delegates to the
 * RestModules method of the same name and throws a NullPointerException rather than returning
 * null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_EdsNumbersRestApi$app_googleReleaseFactory implements Factory<IEdsNumbersRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_EdsNumbersRestApi$app_googleReleaseFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IEdsNumbersRestApi get() {
    // Each get repeats the provider lookup and the module call, because no instance is cached.
    return edsNumbersRestApi$app_googleRelease(module, restClientProvider.get());
  }

  public static RestModules_EdsNumbersRestApi$app_googleReleaseFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_EdsNumbersRestApi$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IEdsNumbersRestApi edsNumbersRestApi$app_googleRelease(RestModules instance,
      IRestClient client) {
    return Preconditions.checkNotNullFromProvides(
        instance.edsNumbersRestApi$app_googleRelease(client));
  }
}
