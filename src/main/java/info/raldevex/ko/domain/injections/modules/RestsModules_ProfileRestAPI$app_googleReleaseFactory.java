/*
 * Supplies an IProfileRestAPI to Dagger by asking RestsModules to build it from an IRestClient. A
 * Dagger component calls create once with the module and a client provider, then calls get
 * whenever it needs the API.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestsModules_ProfileRestAPI$app_googleReleaseFactory implements Factory<IProfileRestAPI> {
  private final RestsModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestsModules_ProfileRestAPI$app_googleReleaseFactory(RestsModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IProfileRestAPI get() {
    // The client is pulled from its provider on every call and nothing is cached here, so each get
    // builds the API anew through the module.
    return profileRestAPI$app_googleRelease(module, restClientProvider.get());
  }

  public static RestsModules_ProfileRestAPI$app_googleReleaseFactory create(RestsModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestsModules_ProfileRestAPI$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IProfileRestAPI profileRestAPI$app_googleRelease(RestsModules instance,
      IRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.profileRestAPI$app_googleRelease(restClient));
  }
}
