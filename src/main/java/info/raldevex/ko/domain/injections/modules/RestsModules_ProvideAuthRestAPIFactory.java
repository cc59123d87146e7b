/*
 * Produces IAuthRestAPI through Dagger's Factory contract: the component wires in RestsModules and
 * a RestClient provider via create, and each get resolves a client, then runs the module's
 * provideAuthRestAPI.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.auth.rest.IAuthRestAPI;
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;

import javax.inject.Provider;

public final class RestsModules_ProvideAuthRestAPIFactory implements Factory<IAuthRestAPI> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideAuthRestAPIFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAuthRestAPI get() {
    // Nothing is memoized, so repeated get calls reach the module again; any reuse of one API
    // object has to come from outside this class.
    return provideAuthRestAPI(module, restClientProvider.get());
  }

  public static RestsModules_ProvideAuthRestAPIFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideAuthRestAPIFactory(module, restClientProvider);
  }

  public static IAuthRestAPI provideAuthRestAPI(RestsModules instance, RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRestAPI(restClient));
  }
}
