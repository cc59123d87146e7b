/*
 * Provides ILaunchRestAPI by passing a concrete RestClient to RestsModules' launchRestAPI. The
 * result feeds the launch repository factory's API provider when the graph wires them together.
 * Each get resolves the client and calls the module again.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.launch.rest.ILaunchRestAPI;

import javax.inject.Provider;

public final class RestsModules_LaunchRestAPIFactory implements Factory<ILaunchRestAPI> {
  private final RestsModules module;

  /**
   * Typed to the concrete RestClient, not IRestClient.
   */
  private final Provider<RestClient> restClientProvider;

  public RestsModules_LaunchRestAPIFactory(
      RestsModules module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ILaunchRestAPI get() {
    // The client is resolved at call time, so no API instance is held between calls.
    return launchRestAPI(module, restClientProvider.get());
  }

  public static RestsModules_LaunchRestAPIFactory create(
      RestsModules module, Provider<RestClient> restClientProvider) {
    return new RestsModules_LaunchRestAPIFactory(module, restClientProvider);
  }

  public static ILaunchRestAPI launchRestAPI(RestsModules instance, RestClient restClient) {
    // A null API from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.launchRestAPI(restClient));
  }
}
